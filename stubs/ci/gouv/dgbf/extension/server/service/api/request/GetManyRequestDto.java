// Stand-in for the extension library, written from this project's callers.
package ci.gouv.dgbf.extension.server.service.api.request;

import jakarta.json.bind.annotation.JsonbProperty;

import lombok.Getter;
import lombok.Setter;

@Getter @Setter
public class GetManyRequestDto extends GetOneRequestDto {
	/**
	 * The page index from 0 and the page size; both optional.
	 */
	@JsonbProperty("page") private Integer pageIndex;
	@JsonbProperty("taille") private Integer pageSize;
}
