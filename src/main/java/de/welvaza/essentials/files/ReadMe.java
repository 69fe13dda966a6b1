/*
 * Writes a fixed notice text, with German, English and French blocks, to ReadMe.txt. It uses the
 * same steps as Permissions.loadPermissions: point the shared Main.txtfile at the target, create
 * Main.subdir and the file if they are missing, then overwrite the file's contents in full.
 */
package de.welvaza.essentials.files;

import de.welvaza.essentials.main.Main;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

public class ReadMe {

	/**
	 * Each call truncates and rewrites the file. If a user deletes it, it reappears the next time
	 * this runs.
	 */
	public void loadReadMe() {
		// This overwrites the same static field that Permissions.loadPermissions sets, so any code
		// reading Main.txtfile afterwards sees this file.
		Main.txtfile = getFile();
        if(!Main.subdir.exists()) {
        	Main.subdir.mkdir();
        }
        if (!Main.txtfile.exists()) {
            try {
            	Main.txtfile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        try {
        // FileWriter encodes with the platform default charset. The umlauts, accented letters and
        // typographic apostrophes below are therefore stored in whatever encoding the JVM uses by
        // default.
        FileWriter outfile = new FileWriter(Main.txtfile);
        PrintWriter out = new PrintWriter(outfile);
        // The three language blocks are separated by the empty println calls. No blank line is
        // written after the last block.
        out.println("# Deutsch #");
        out.println("Dieses Plugin ist und bleibt das Eigentum vom Entwickler Plumbrook.");
        out.println("Die Verwendung dieses Plugins ist nur denjenigen gestatten, die beim Pluginentwickler auf der Zugelassen Liste stehen.");
        out.println("Diese Liste wird ausschliesslich vom Pluginentwickler eingesehen und verwaltet!");
        out.println("Es ist verboten, das Plugin zu decompilen und es zu Kopieren!");
        out.println("Veraenderungen am Plugin sind ueber den Pluginentwickler zu beantragen und auszufueren!");
        out.println("Für grobe Fehler bis hin zur Funktionsunfaehigkeit im Plugin uebernimmt nach installation der entsprechende betreiber die Verantwortung.");
        out.println("Nachdem sie die oben genannten Inhalte gelesen haben, duerfen sie, sofern sie diese Datei stört, diese löschen.");
        out.println("Aber beachten sie, dass diese und alle anderen Datein dieses Plugins nach jedem Neustart des Servers erneut erstellt werden!");
        out.println("Plugin by Plumbrook [Copyright 2018, Plumbrook.All rights reserved.]");
        out.println("");
        out.println("# English #");
        out.println("This plugin is and remains the property of the developer Plumbrook.");
        out.println("The use of this plugin is only allowed to those who are on the approved list of the plugin developer.");
        out.println("This list is only viewed and managed by the plugin developer!");
        out.println("It is forbidden to decompile the plugin and copy it!");
        out.println("Changes to the plugin can be requested and executed via the plugin developer!");
        out.println("For gross errors up to inoperability in the plugin takes after installation of the appropriate operator's responsibility.");
        out.println("After reading the above contents, you may delete them if they interfere with this file.");
        out.println("But note that these and all other files of this plugin are recreated after each reboot of the server!");
        out.println("Plugin by Plumbrook [Copyright 2018, Plumbrook.All rights reserved.]");
        out.println("");
        out.println("# French #");
        out.println("Ce plugin est et reste la propriété du développeur Plumbrook.");
        out.println("L'utilisation de ce plugin n'est autorisée que pour ceux qui figurent sur la liste approuvée avec le développeur du plugin.");
        out.println("Cette liste est seulement vue et gérée par le développeur du plugin!");
        out.println("Il est interdit de décompiler le plugin et de le copier!");
        out.println("Des modifications du plugin peuvent être demandées et exécutées via le développeur du plugin!");
        out.println("Pour les erreurs grossières jusqu’à inopérabilité dans le plugin, prend après l’installation de la responsabilité de l’opérateur approprié.");
        out.println("Après avoir lu le contenu ci-dessus, vous pouvez les supprimer s’ils interfèrent avec ce fichier.");
        out.println("Mais notez que ceux-ci et tous les autres fichiers de ce plugin sont recréés après chaque redémarrage du serveur!");
        out.println("Plugin par Plumbrook [Copyright 2018, Plumbrook.Tous droits réservés.]");
        // Closing flushes the text to disk. If the FileWriter constructor throws, this line is
        // skipped and only the catch block runs.
        out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
	}
	
	/**
	 * The relative path is resolved against the process working directory, next to
	 * permissions.yml.
	 */
	private File getFile() {
        return new File("plugins/CraftHub.example", "ReadMe.txt");
    }
}
