/*
 * JUnit tests for the connection and BAPI classes. Console capture checks what a direct connection
 * prints as its attributes. A loop drains a pool to measure its size and then checks that a second
 * Connection sees the same full pool. Name lookups check upper-casing, unknown names and a closed
 * client.
 */
import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

import com.sap.mw.jco.JCO;

import bapi.BAPI;
import connections.Connection;
import loginData.LoginData;

public class BackEndTest {

	private final Connection connection = new Connection();

	private JCO.Client open() {
		return connection.openConnectionToSAP(LoginData.Mandant, "user", "geheim", LoginData.Lang, LoginData.ConnString, LoginData.Instanznummer);
	}

	@Test
	public void directConnection() {
		PrintStream console = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out));
		connection.connectionAttributes(open());
		// The console is restored before the assertion so that later output is shown normally,
		// even if the check fails.
		System.setOut(console);
		// The expected text is the attribute string built from the client number and user name.
		assertTrue(out.toString().contains("Mandant 210, Benutzer user"));
	}

	@Test
	public void pool() {
		connection.CreateConnectionPool(LoginData.Mandant, "user", "geheim", LoginData.Lang, LoginData.ConnString, LoginData.Instanznummer);
		JCO.Client client = null;
		int taken = 0;
		// Clients are counted until the pool reports full, so taken ends up as the pool's maximum.
		for (; !connection.isPoolFull(); taken++)
			client = connection.setConnectionFromPool("Pool");
		assertEquals(20, taken);
		// Giving one client back frees a slot, so the next take must succeed rather than throw.
		connection.ConnToPool(client);
		connection.setConnectionFromPool("Pool");
		Connection other = new Connection();
		other.CreateConnectionPool(LoginData.Mandant, "user", "geheim", LoginData.Lang, LoginData.ConnString, LoginData.Instanznummer);
		assertTrue(other.isPoolFull());
	}

	@Test
	public void createFunction() {
		// The property is set before any lookup, because the JCO stub reads it on every lookup.
		System.setProperty("jco.functions", "RFC_PING,BAPI_USER_GET_DETAIL");
		BAPI bapi = new BAPI() {};
		JCO.Client client = open();
		assertEquals("BAPI_USER_GET_DETAIL", bapi.createFunction("bapi_user_get_detail", client).getName());
		assertNull(bapi.createFunction("bapi_unbekannt", client));
		connection.closeConnectionToSAP(client);
		// A closed client must yield null here rather than an exception.
		assertNull(bapi.createFunction("rfc_ping", client));
	}
}
