// Stand-in for the extension library, from this project's callers.
package ci.gouv.dgbf.extension.server.service.api.response;

import jakarta.json.bind.annotation.JsonbProperty;

import lombok.Getter;
import lombok.Setter;

@Getter @Setter
public class IdentifiableResponseDto {
	@JsonbProperty("identifiant") private String identifier;
}
