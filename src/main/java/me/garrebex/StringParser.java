package me.garrebex;

public class StringParser {
	
	/**
	 * Méthode permettant de transformer toute les codes couleurs
	 * dans le format &(couleur) en frmat §(couleur)
	 * 
	 * @param String s La chaine à traduire
	 * @return String s La chaine traduite
	 */
	public String parseColors(String s) {
		// Every ampersand becomes a section sign, even one not followed by a color code: "&cHi &
		// bye" becomes "§cHi § bye".
		s = s.replace("&", "§");
		return s;
	}
	
	/**
	 * Méthode permettant de remplacer les variables {0} et {1}
	 * par les données données String str String firstVar String secondVar
	 * 
	 * @param String str 
	 * @param String firstVar
	 * @param String secondVar
	 * @return String str
	 */
	public String addVariables(String str, String firstVar, String secondVar) {
		str = str.replace("{0}", firstVar);
		// Runs after the first replacement, so a "{1}" inside firstVar is also replaced by
		// secondVar.
		str = str.replace("{1}", secondVar);
		return str;
	}
	
	/**
	 * Méthode permettant de remplacer la variable {0} par la données donnée String str.
	 * 
	 * @param String str 
	 * @param String firstVar
	 * @return String str
	 */
	public String addVariables(String str, String firstVar) {
		str = str.replace("{0}", firstVar);
		return str;
	}
}
