// Stand-in for the extension library, from this project's callers.
package ci.gouv.dgbf.extension.server.service.api.request;

import jakarta.json.bind.annotation.JsonbProperty;

import java.util.Map;

import lombok.Getter;
import lombok.Setter;

@Getter @Setter
public class GetOneRequestDto extends AbstractAuditedRequestJsonDto {
	/** A field's JSON name mapped to the value that the wanted item must carry. */
	@JsonbProperty("filtre") private Map<String,String> filter;
}
