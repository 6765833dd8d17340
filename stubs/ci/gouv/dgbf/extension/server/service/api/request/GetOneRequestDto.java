// Stand-in for the extension library, written from this project's callers.
package ci.gouv.dgbf.extension.server.service.api.request;

import jakarta.json.bind.annotation.JsonbProperty;

import java.util.Map;

import lombok.Getter;
import lombok.Setter;

@Getter @Setter
public class GetOneRequestDto extends AbstractAuditedRequestJsonDto {
	/**
	 * Maps a field's JSON name to the value the wanted item must carry.
	 */
	@JsonbProperty("filtre") private Map<String,String> filter;
}
