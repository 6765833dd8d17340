/*
 * Drives the justification structure endpoints over HTTP in a running Quarkus application with
 * REST Assured. It checks that the OpenAPI document lists the tag and all six operations, and that
 * each operation behaves as expected. Tests share the one in-memory store and never clear it, so
 * each uses its own title to keep its filters from seeing items made by other tests. Request
 * bodies are written with single quotes and turned into JSON by call.
 */
package ci.gouv.dgbf.system.localauthority.server.api;

import static ci.gouv.dgbf.system.localauthority.server.api.JustificationStructureService.*;
import static io.restassured.RestAssured.given;
import static org.hamcrest.Matchers.containsString;
import static org.hamcrest.Matchers.equalTo;

import io.quarkus.test.junit.QuarkusTest;
import io.restassured.response.ValidatableResponse;

import org.junit.jupiter.api.Test;

@QuarkusTest
class JustificationStructureServiceTest {

	@Test
	void openApiListsTheTagAndTheSixOperations() {
		given().get("/q/openapi").then().statusCode(200).body(containsString("Gestion des structures de justification")
				, containsString(CREATE_IDENTIFIER), containsString(GET_MANY_IDENTIFIER), containsString(GET_ONE_IDENTIFIER)
				, containsString(GET_BY_IDENTIFIER_IDENTIFIER), containsString(UPDATE_IDENTIFIER), containsString(DELETE_IDENTIFIER));
	}

	@Test
	void createThenGetByIdentifier() {
		String identifier = create("created", "1");
		call("POST", GET_BY_IDENTIFIER_PATH, "{'identifiant':'" + identifier + "'}").statusCode(200)
				.body("titre", equalTo("created"), "ordre", equalTo("1"));
	}

	@Test
	void getManyFiltersThenCutsThePage() {
		create("many", "1");
		create("many", "2");
		// Pages start at 0, so page 1 of size 1 skips the first of the two "many" items and
		// returns the one with order 2, while the total still counts both.
		call("POST", GET_MANY_PATH, "{'filtre':{'titre':'many'},'page':1,'taille':1}").statusCode(200)
				.body("total", equalTo(2), "donnees.size()", equalTo(1), "donnees[0].ordre", equalTo("2"));
	}

	@Test
	void getOneMatchesEveryKeyOfTheFilter() {
		create("one", "1");
		String identifier = create("one", "2");
		// Both items share the title, so only the order key selects the second.
		call("POST", GET_ONE_PATH, "{'filtre':{'titre':'one','ordre':'2'}}").statusCode(200).body("identifiant", equalTo(identifier));
	}

	@Test
	void updateSetsTitleAndOrder() {
		String identifier = create("updated", "1");
		call("PUT", UPDATE_PATH, "{'identifiant':'" + identifier + "','titre':'changed','ordre':'2'}").statusCode(200)
				.body("identifiant", equalTo(identifier));
		call("POST", GET_BY_IDENTIFIER_PATH, "{'identifiant':'" + identifier + "'}").body("titre", equalTo("changed"), "ordre", equalTo("2"));
	}

	@Test
	void deleteRemovesThenAnswersNotFound() {
		String body = "{'identifiant':'" + create("deleted", "1") + "'}";
		call("DELETE", DELETE_PATH, body).statusCode(200);
		// The same body sent again finds the item already removed.
		call("DELETE", DELETE_PATH, body).statusCode(404);
	}

	private static String create(String title, String order) {
		return call("POST", CREATE_PATH, "{'titre':'" + title + "','ordre':'" + order + "'}").statusCode(201).extract().path("identifiant");
	}

	private static ValidatableResponse call(String method, String path, String body) {
		// Every single quote becomes a double quote, so values passed in must not contain a single
		// quote.
		return given().contentType("application/json").body(body.replace('\'', '"')).request(method, PATH + "/" + path).then();
	}

}
