/*
 * Keeps justification structures in memory and answers create, read, update and delete calls with
 * JAX-RS responses. Every item lives in one synchronized map keyed by a random UUID, in insertion
 * order. Create and update both copy title and order through save. Reads go either straight to the
 * map by identifier or through filter, which scans a snapshot of all values. An unknown identifier
 * gives a 404 with a plain-text message, and update and delete answer with the identifier alone.
 */
package ci.gouv.dgbf.system.localauthority.server.impl;

import ci.gouv.dgbf.extension.server.service.api.request.DeleteOneRequestDto;
import ci.gouv.dgbf.extension.server.service.api.request.GetByIdentifierRequestDto;
import ci.gouv.dgbf.extension.server.service.api.request.GetManyRequestDto;
import ci.gouv.dgbf.extension.server.service.api.request.GetOneRequestDto;
import ci.gouv.dgbf.extension.server.service.api.response.CreateResponseDto;
import ci.gouv.dgbf.extension.server.service.api.response.IdentifiableResponseDto;
import ci.gouv.dgbf.system.localauthority.server.api.JustificationStructureDto;
import ci.gouv.dgbf.system.localauthority.server.api.JustificationStructureService;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

@ApplicationScoped
public class JustificationStructureServiceImpl implements JustificationStructureService {

	/**
	 * Insertion order makes getMany pages and getOne's first match follow creation order; entries
	 * last only as long as this application-scoped bean.
	 */
	private final Map<String,JustificationStructureDto> structures = Collections.synchronizedMap(new LinkedHashMap<>());

	@Override
	public Response create(JustificationStructureCreateRequestDto request) {
		JustificationStructureDto structure = new JustificationStructureDto();
		structure.setIdentifier(UUID.randomUUID().toString());
		save(request, structure);
		structures.put(structure.getIdentifier(), structure);
		CreateResponseDto response = new CreateResponseDto();
		response.setIdentifier(structure.getIdentifier());
		return Response.status(Response.Status.CREATED).entity(response).build();
	}

	@Override
	public Response getMany(GetManyRequestDto request) {
		List<JustificationStructureDto> matches = filter(request.getFilter());
		// A null page size means one page holding every match; for example, with 2 matches, page 1
		// and size 1, skip 1 and limit 1 return only the second match.
		int size = request.getPageSize() == null ? matches.size() : request.getPageSize();
		GetManyResponseDto response = new GetManyResponseDto();
		// The total counts every match before paging, so it can exceed the page's size.
		response.setTotal((long) matches.size());
		response.setDatas(matches.stream().skip(request.getPageIndex() == null ? 0 : (long) request.getPageIndex() * size).limit(size).toList());
		return Response.ok(response).build();
	}

	@Override
	public Response getOne(GetOneRequestDto request) {
		// When several items match, the one created first is returned; when none matches, the
		// answer is 404.
		return filter(request.getFilter()).stream().findFirst().map(structure -> Response.ok(structure).build()).orElseGet(() -> notFound());
	}

	@Override
	public Response getByIdentifier(GetByIdentifierRequestDto request) {
		JustificationStructureDto structure = structures.get(request.getIdentifier());
		return structure == null ? notFound() : Response.ok(structure).build();
	}

	@Override
	public Response update(JustificationStructureUpdateRequestDto request) {
		JustificationStructureDto structure = structures.get(request.getIdentifier());
		if (structure == null)
			return notFound();
		save(request, structure);
		return identified(request.getIdentifier());
	}

	@Override
	public Response delete(DeleteOneRequestDto request) {
		// remove returns the previous value, so a second delete of the same identifier finds
		// nothing and answers 404.
		return structures.remove(request.getIdentifier()) == null ? notFound() : identified(request.getIdentifier());
	}

	/**
	 * Shared by create and update through their common SaveRequestDto type; both fields are
	 * overwritten with whatever the request returns, including null.
	 */
	private static void save(SaveRequestDto request, JustificationStructureDto structure) {
		structure.setTitle(request.getTitle());
		structure.setOrder(request.getOrder());
	}

	private List<JustificationStructureDto> filter(Map<String,String> filter) {
		// Copying the values first means the stream never iterates the synchronized map while
		// other calls change it; a null filter keeps every item.
		return List.copyOf(structures.values()).stream().filter(structure -> filter == null
				|| matches(filter, SaveRequestDto.JSON_TITLE, structure.getTitle()) && matches(filter, SaveRequestDto.JSON_ORDER, structure.getOrder())).toList();
	}

	private static boolean matches(Map<String,String> filter, String key, String value) {
		// A key missing from the filter defaults to the item's own value and so always matches,
		// and keys other than title and order are never read; a filter holding only the title
		// therefore matches every item with that title, whatever its order.
		return Objects.equals(filter.getOrDefault(key, value), value);
	}

	private static Response identified(String identifier) {
		IdentifiableResponseDto response = new IdentifiableResponseDto();
		response.setIdentifier(identifier);
		return Response.ok(response).build();
	}

	private static Response notFound() {
		return Response.status(Response.Status.NOT_FOUND).type(MediaType.TEXT_PLAIN).entity("Structure de justification introuvable").build();
	}

}
