/*
 * Holds one justification structure for JSON, with its identifier under "identifiant" and its
 * title and order under the JSON names the save request defines, so filters keyed by those names
 * line up with these fields.
 */
package ci.gouv.dgbf.system.localauthority.server.api;

import jakarta.json.bind.annotation.JsonbProperty;

import lombok.Getter;
import lombok.Setter;

@Getter @Setter
public class JustificationStructureDto {
	@JsonbProperty("identifiant") private String identifier;
	@JsonbProperty(JustificationStructureService.SaveRequestDto.JSON_TITLE) private String title;
	@JsonbProperty(JustificationStructureService.SaveRequestDto.JSON_ORDER) private String order;
}
