/*
 * Declares the REST contract for justification structures under the structurejustifications path:
 * create, read (many, one or by identifier), update and delete. Each operation takes a JSON
 * request body and returns a JAX-RS Response. The create and update request types are nested here
 * and share the SaveRequestDto title/order contract. The read and delete requests come from the
 * shared extension library. OpenAPI annotations document each operation's id and response schema.
 */
package ci.gouv.dgbf.system.localauthority.server.api;

import ci.gouv.dgbf.extension.server.service.api.SpecificService;
import ci.gouv.dgbf.extension.server.service.api.request.AbstractAuditedRequestJsonDto;
import ci.gouv.dgbf.extension.server.service.api.request.ByIdentifierRequestDto;
import ci.gouv.dgbf.extension.server.service.api.request.DeleteOneRequestDto;
import ci.gouv.dgbf.extension.server.service.api.request.GetByIdentifierRequestDto;
import ci.gouv.dgbf.extension.server.service.api.request.GetManyRequestDto;
import ci.gouv.dgbf.extension.server.service.api.request.GetOneRequestDto;
import ci.gouv.dgbf.extension.server.service.api.response.AbstractGetByPageResponseDto;
import ci.gouv.dgbf.extension.server.service.api.response.CreateResponseDto;
import ci.gouv.dgbf.extension.server.service.api.response.IdentifiableResponseDto;

import jakarta.json.bind.annotation.JsonbProperty;
import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.DELETE;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.PUT;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

import org.eclipse.microprofile.openapi.annotations.Operation;
import org.eclipse.microprofile.openapi.annotations.media.Content;
import org.eclipse.microprofile.openapi.annotations.media.Schema;
import org.eclipse.microprofile.openapi.annotations.responses.APIResponse;
import org.eclipse.microprofile.openapi.annotations.tags.Tag;

@Path(JustificationStructureService.PATH)
@Tag(name = "Gestion des structures de justification")
public interface JustificationStructureService extends SpecificService {

	/**
	 * Base path; every endpoint path below is resolved relative to it.
	 */
	String PATH = "structurejustifications";

	/**
	 * Create, update and delete all use an empty sub-path, so they share the base URL and JAX-RS
	 * tells them apart only by POST, PUT and DELETE; giving one of them a non-empty path moves
	 * only that operation.
	 */
	String CREATE_IDENTIFIER="CREATION_STRUCTURE_JUSTIFICATION",CREATE_PATH="";
	@Path(CREATE_PATH)
	@POST @Consumes(MediaType.APPLICATION_JSON) @Produces(MediaType.APPLICATION_JSON)
	@Operation(operationId = CREATE_IDENTIFIER
			, summary = "Création d'une structure de justification"
			, description = "Ce service permet de créer une structure de justification")
	@APIResponse(responseCode = "201",content = @Content(schema = @Schema(implementation = CreateResponseDto.class)))
	Response create(JustificationStructureCreateRequestDto request);

	/**
	 * Reads use POST with a JSON body rather than GET, so their criteria travel in the request
	 * body; the three read paths must stay distinct because they share the same HTTP method.
	 */
	String GET_MANY_IDENTIFIER="OBTENTION_PLUSIEURS_STRUCTURE_JUSTIFICATION",GET_MANY_PATH="obtention/plusieurs";
@Path(GET_MANY_PATH)
@POST @Consumes(MediaType.APPLICATION_JSON) @Produces(MediaType.APPLICATION_JSON)
@Operation(operationId = GET_MANY_IDENTIFIER,description = "Ce service permet d'obtenir des structures de justification")
@APIResponse(responseCode = "200",content = @Content(schema = @Schema(implementation = GetManyResponseDto.class)))
	Response getMany(GetManyRequestDto request);
	
	String GET_ONE_IDENTIFIER="OBTENTION_UN_STRUCTURE_JUSTIFICATION",GET_ONE_PATH="obtention/un";
@Path(GET_ONE_PATH)
@POST @Consumes(MediaType.APPLICATION_JSON) @Produces(MediaType.APPLICATION_JSON)
@Operation(operationId = GET_ONE_IDENTIFIER,description = "Ce service permet d'obtenir une structure de justification")
@APIResponse(responseCode = "200",content = @Content(schema = @Schema(implementation = JustificationStructureDto.class)))
	Response getOne(GetOneRequestDto request);
	
	/**
	 * Each *_IDENTIFIER constant becomes the OpenAPI operationId of its operation, so the values
	 * must stay unique within this service's document.
	 */
	String GET_BY_IDENTIFIER_IDENTIFIER="OBTENTION_PAR_IDENTIFIANT_STRUCTURE_JUSTIFICATION",GET_BY_IDENTIFIER_PATH="obtention/par-identifiant";
@Path(GET_BY_IDENTIFIER_PATH)
@POST @Consumes(MediaType.APPLICATION_JSON) @Produces(MediaType.APPLICATION_JSON)
@Operation(operationId = GET_BY_IDENTIFIER_IDENTIFIER,description = "Ce service permet d'obtenir par identifiant une structure de justification")
@APIResponse(responseCode = "200",content = @Content(schema = @Schema(implementation = JustificationStructureDto.class)))
	Response getByIdentifier(GetByIdentifierRequestDto request);

	String UPDATE_IDENTIFIER="MISE_A_JOUR_STRUCTURE_JUSTIFICATION",UPDATE_PATH="";
/**
 * Update, like delete, may answer in JSON or plain text; the client's Accept header chooses
 * between the two.
 */
@Path(UPDATE_PATH)
@PUT @Consumes(MediaType.APPLICATION_JSON) @Produces({MediaType.APPLICATION_JSON,MediaType.TEXT_PLAIN})
@Operation(operationId = UPDATE_IDENTIFIER,description = "Ce service permet de mettre à jour une structure de justification")
@APIResponse(responseCode = "200",content = @Content(schema = @Schema(implementation = IdentifiableResponseDto.class)))
	Response update(JustificationStructureUpdateRequestDto request);

	String DELETE_IDENTIFIER="SUPPRESSION_STRUCTURE_JUSTIFICATION",DELETE_PATH="";
@Path(DELETE_PATH)
@DELETE @Consumes(MediaType.APPLICATION_JSON) @Produces({MediaType.APPLICATION_JSON,MediaType.TEXT_PLAIN})
@Operation(operationId = DELETE_IDENTIFIER,description = "Ce service permet de supprimer une structure de justification")
@APIResponse(responseCode = "200",content = @Content(schema = @Schema(implementation = IdentifiableResponseDto.class)))
	Response delete(DeleteOneRequestDto request);

	/**
	 * Fields common to create and update; the JSON key constants make both DTOs map title to
	 * "titre" and order to "ordre". Order is carried as a String, not a number.
	 */
	interface SaveRequestDto {
		String JSON_TITLE = "titre";
		String JSON_ORDER = "ordre";

		String getTitle();
		void setTitle(String title);

		String getOrder();
		void setOrder(String order);
	}

	@Getter @Setter
	class JustificationStructureCreateRequestDto extends AbstractAuditedRequestJsonDto implements SaveRequestDto {
		@JsonbProperty(JSON_TITLE) private String title;
		@JsonbProperty(JSON_ORDER) private String order;
	}

	/**
	 * The page's items are written under the JSON key "donnees"; any paging fields come from
	 * AbstractGetByPageResponseDto.
	 */
	@Getter @Setter
	class GetManyResponseDto extends AbstractGetByPageResponseDto<JustificationStructureDto> {
		@JsonbProperty("donnees") private List<JustificationStructureDto> datas;
	}

	/**
	 * Unlike the create DTO, this extends ByIdentifierRequestDto, so the inherited identifier
	 * selects the structure to change while title and order carry the values to save.
	 */
	@Getter @Setter
	class JustificationStructureUpdateRequestDto extends ByIdentifierRequestDto implements SaveRequestDto {
		@JsonbProperty(JSON_TITLE) private String title;
		@JsonbProperty(JSON_ORDER) private String order;
	}

}
