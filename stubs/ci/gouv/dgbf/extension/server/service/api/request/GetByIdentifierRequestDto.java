// Stand-in for the extension library, from this project's callers.
package ci.gouv.dgbf.extension.server.service.api.request;

public class GetByIdentifierRequestDto extends ByIdentifierRequestDto {
}
