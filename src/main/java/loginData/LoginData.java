package loginData;

/**
 * Compile-time constants; after changing a value, recompile the classes that use it.
 */
public class LoginData {
	
	/* Mandantennummer */
	public static final String Mandant              = "210";
	
	/* Anmeldesprache */
	public static final String Lang                 = "DE"; 
	
	/* Verbindungsstring des SAP-Systems (über SAProuter) */
	public static final String ConnString = "/H/saprouter.example/S/3299/H/R83Z";
	
	/* Instanznummer */
	public static final String Instanznummer = "83";
}
