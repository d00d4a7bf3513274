/*
 * Holds the base URL that content queries and item links are built on.
 */
package hu.selvilin.nyiregyhaza;

public class Config {
	
	public static String BaseURL = "http://www.city-portal.example/";

}
