/*
 * Runs the library's three tasks once, in order: a direct connection whose attributes are shown,
 * lookups of function modules by name over that connection, and then a pool from which one client
 * is taken and given back.
 */
import bapi.BAPI;
import com.sap.mw.jco.JCO;
import connections.Connection;
import loginData.LoginData;

//Beispiel: ein Aufrufer nutzt die drei Aufgaben der Bibliothek
public class Example {

	public static void main(String[] args) {
		Connection connection = new Connection();
		JCO.Client client = connection.openConnectionToSAP(LoginData.Mandant, "user", "geheim", LoginData.Lang, LoginData.ConnString, LoginData.Instanznummer);
		connection.connectionAttributes(client);
		// The empty anonymous body gives an instance even if BAPI is abstract.
		BAPI bapi = new BAPI() {};
		System.out.println(bapi.createFunction("rfc_ping", client).getName());
		System.out.println(bapi.createFunction("bapi_user_get_detail", client).getName());
		System.out.println(bapi.createFunction("bapi_unbekannt", client));
		// The direct client is closed before the pool is used.
		connection.closeConnectionToSAP(client);
		connection.CreateConnectionPool(LoginData.Mandant, "user", "geheim", LoginData.Lang, LoginData.ConnString, LoginData.Instanznummer);
		JCO.Client pooled = connection.setConnectionFromPool("Pool");
		System.out.println("Pool voll: " + connection.isPoolFull());
		// The pooled client is handed back so its slot is free again.
		connection.ConnToPool(pooled);
	}
}
