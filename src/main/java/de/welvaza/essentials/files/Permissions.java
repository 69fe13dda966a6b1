/*
 * Writes a fixed permissions listing for the plugin's commands to a permissions.yml file,
 * replacing whatever the file held before. loadPermissions stores the target in the shared static
 * Main.txtfile, makes sure Main.subdir and the file exist, and then writes the whole text in one
 * pass. Main.txtfile is also set by ReadMe.loadReadMe, so after both have run it points to
 * whichever file was written last. Several node names written here are the same strings the
 * listeners pass to hasPermission: essentials.*, essentials.color.*, essentials.color.chat and
 * essentials.color.book. If one side is renamed, the other must be renamed to match.
 */
package de.welvaza.essentials.files;

import de.welvaza.essentials.main.Main;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

/**
 * Holds no state of its own. All its file state goes through Main's static fields.
 */
public class Permissions {
	
	/**
	 * Runs on every call, not only when the file is missing. The file is truncated and filled
	 * again each time, so hand edits to permissions.yml are lost the next time this runs.
	 */
	public void loadPermissions() {
		// The shared field is assigned first because the checks and the writer below read
		// Main.txtfile, not a local variable.
		Main.txtfile = getFile();
        // mkdir creates only the last directory level. If a parent of Main.subdir is missing,
        // mkdir returns false without throwing and nothing reports it.
        if(!Main.subdir.exists()) {
        	Main.subdir.mkdir();
        }
        // Creating the file here is not strictly needed, because the FileWriter below creates it
        // anyway. A failure is only printed, and the write is still attempted afterwards.
        if (!Main.txtfile.exists()) {
            try {
            	Main.txtfile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Only the FileWriter constructor can throw IOException inside this block.
        // PrintWriter.println never throws, and later write errors are recorded silently in the
        // PrintWriter's error flag.
        try {
        // FileWriter opened without the append flag truncates the file to zero length before the
        // first line is written.
        FileWriter outfile = new FileWriter(Main.txtfile);
        PrintWriter out = new PrintWriter(outfile);
        // Banner lines start with '#', so a YAML parser reads them as comments. Only the "- node"
        // lines carry data, and they form one top-level YAML list.
        out.println("#####################################");
        out.println("#+---------------------------------+#");
        out.println("#|      Permissions.YML-File       |#");
        out.println("#+---------------------------------+#");
        out.println("#####################################");
        out.println("");
        out.println("");
        out.println("#####################################");
        out.println("#+---------------------------------+#");
        out.println("#|         All Permissions         |#");
        out.println("#|      Bypass all permissions     |#");
        out.println("#+---------------------------------+#");
        out.println("#####################################");
        // PlayerCMDListener accepts this node, as an alternative to essentials.cmd, to let a
        // player run the hidden server commands.
        out.println("- essentials.*");
        out.println("#####################################");
        out.println("#+---------------------------------+#");
        out.println("#|           Fly Command           |#");
        out.println("#|         (/fly <player>)         |#");
        out.println("#+---------------------------------+#");
        out.println("#####################################");
        // Commands that act on yourself or on another player list three nodes: a .* node, then
        // .own, then .other. The same pattern repeats for build, gamemode, heal and vanish.
        out.println("- essentials.fly.*");
        out.println("- essentials.fly.own");
        out.println("- essentials.fly.other");
        out.println("#####################################");
        out.println("#+---------------------------------+#");
        out.println("#|        Broadcast Command        |#");
        out.println("#|     (/broadcast <message>)      |#");
        out.println("#+---------------------------------+#");
        out.println("#####################################");
        out.println("- essentials.broadcast");
        out.println("#####################################");
        out.println("#+---------------------------------+#");
        out.println("#|        Chatclear Command        |#");
        out.println("#|          (/chatclear>)          |#");
        out.println("#+---------------------------------+#");
        out.println("#####################################");
        out.println("- essentials.chatclear");
        out.println("#####################################");
        out.println("#+---------------------------------+#");
        out.println("#|      ReloadConfig Command       |#");
        out.println("#|       (/essentialreload)        |#");
        out.println("#+---------------------------------+#");
        out.println("#####################################");
        out.println("- essentials.reloadconfig");
        out.println("#####################################");
        out.println("#+---------------------------------+#");
        out.println("#|         Reload Command          |#");
        out.println("#|        (/reload || /rl)         |#");
        out.println("#+---------------------------------+#");
        out.println("#####################################");
        out.println("- essentials.reload");
        out.println("#####################################");
        out.println("#+---------------------------------+#");
        out.println("#|         Firework Command        |#");
        out.println("#|           (/firework)           |#");
        out.println("#+---------------------------------+#");
        out.println("#####################################");
        out.println("- essentials.firework");
        out.println("#####################################");
        out.println("#+---------------------------------+#");
        out.println("#|          Build Command          |#");
        out.println("#|        (/build <player>)        |#");
        out.println("#+---------------------------------+#");
        out.println("#####################################");
        out.println("- essentials.build.*");
        out.println("- essentials.build.own");
        out.println("- essentials.build.other");
        out.println("#####################################");
        out.println("#+---------------------------------+#");
        out.println("#|           Time Command          |#");
        out.println("#|      (/day /night /morning)     |#");
        out.println("#+---------------------------------+#");
        out.println("#####################################");
        // The time and weather sections list one node per command plus a group .* node, with no
        // own/other split.
        out.println("- essentials.time.*");
        out.println("- essentials.day");
        out.println("- essentials.night");
        out.println("- essentials.morning");
        out.println("#####################################");
        out.println("#+---------------------------------+#");
        out.println("#|         Weather Command         |#");
        out.println("#|       (/sun / rain storm)       |#");
        out.println("#+---------------------------------+#");
        out.println("#####################################");
        out.println("- essentials.weather.*");
        out.println("- essentials.sun");
        out.println("- essentials.rain");
        out.println("- essentials.storm");
        out.println("#####################################");
        out.println("#+---------------------------------+#");
        out.println("#|         Gamemode Command        |#");
        out.println("#|  (/gamemode <0/1/2/3> <player>) |#");
        out.println("#+---------------------------------+#");
        out.println("#####################################");
        out.println("- essentials.gamemode.*");
        out.println("- essentials.gamemode.own");
        out.println("- essentials.gamemode.other");
        out.println("#####################################");
        out.println("#+---------------------------------+#");
        out.println("#|           Heal Command          |#");
        out.println("#|         (/heal <player>)        |#");
        out.println("#+---------------------------------+#");
        out.println("#####################################");
        out.println("- essentials.heal.*");
        out.println("- essentials.heal.own");
        out.println("- essentials.heal.other");
        out.println("#####################################");
        out.println("#+---------------------------------+#");
        out.println("#|           MSG Command           |#");
        out.println("#|    (/msg <player> <message>)    |#");
        out.println("#+---------------------------------+#");
        out.println("#####################################");
        out.println("- essentials.msg");
        out.println("#####################################");
        out.println("#+---------------------------------+#");
        out.println("#|         MuteMSG Command         |#");
        out.println("#|           (/mutesg)             |#");
        out.println("#+---------------------------------+#");
        out.println("#####################################");
        out.println("- essentials.msg.allowmute");
        out.println("#####################################");
        out.println("#+---------------------------------+#");
        out.println("#|        MuteMSG Permission       |#");
        out.println("#|     (Mutes all MSG Messages)    |#");
        out.println("#+---------------------------------+#");
        out.println("#####################################");
        // This node is written without the essentials. prefix that every other entry in the list
        // carries.
        out.println("- msg.mute");
        out.println("#####################################");
        out.println("#+---------------------------------+#");
        out.println("#|           Rang Command          |#");
        out.println("#|     (/rang <player> <rang>)     |#");
        out.println("#+---------------------------------+#");
        out.println("#####################################");
        out.println("- essentials.rang");
        out.println("#####################################");
        out.println("#+---------------------------------+#");
        out.println("#|        Set-/Spawn Command       |#");
        out.println("#|        (/setspawn /spawn)       |#");
        out.println("#+---------------------------------+#");
        out.println("#####################################");
        out.println("- essentials.setspawn");
        out.println("- essentials.spawn");
        out.println("#####################################");
        out.println("#+---------------------------------+#");
        out.println("#|         Teleport Command        |#");
        out.println("#| (/tp <player> /tphere <player>) |#");
        out.println("#+---------------------------------+#");
        out.println("#####################################");
        out.println("- essentials.teleport.*");
        out.println("- essentials.tp");
        out.println("- essentials.tphere");
        out.println("#####################################");
        out.println("#+---------------------------------+#");
        out.println("#|          Vanish Command         |#");
        out.println("#|        (/vanish <player>)       |#");
        out.println("#+---------------------------------+#");
        out.println("#####################################");
        out.println("- essentials.vanish.*");
        out.println("- essentials.vanish.own");
        out.println("- essentials.vanish.other");
        out.println("#####################################");
        out.println("#+---------------------------------+#");
        out.println("#|        Color Permissions        |#");
        out.println("#|   (Let Player use Colorcodes)   |#");
        out.println("#+---------------------------------+#");
        out.println("#####################################");
        // essentials.color.chat is checked by AsyncPlayerChatListener and essentials.color.book by
        // PlayerEditBookListener. Each listener also accepts essentials.color.* as an alternative.
        out.println("- essentials.color.*");
        out.println("- essentials.color.chat");
        out.println("- essentials.color.sign");
        out.println("- essentials.color.book");
        out.println("#####################################");
        // close flushes the writer chain and releases the file handle. Without it, text still held
        // in the writer's buffer would not reach the disk.
        out.close();
        } catch (IOException e) {
            // The error is only printed. The method returns normally and the caller cannot tell
            // that the write failed.
            e.printStackTrace();
        }
	}
	
	/**
	 * The relative path is resolved against the server process's working directory, not against
	 * Main.subdir.
	 */
	private File getFile() {
        return new File("plugins/CraftHub.example", "permissions.yml");
    }

}
