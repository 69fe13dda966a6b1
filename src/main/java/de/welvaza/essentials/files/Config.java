/*
 * Writes a default YAML file of scoreboard, tab list and chat formatting strings, then loads those
 * strings into static fields of ScoreAPI and AsyncPlayerChatListener. setConfig creates
 * plugins/Miniessentials/config.yml only when it does not exist yet. readConfig parses that file
 * again on every call and turns ampersand colour codes into the section-sign form Minecraft
 * renders. The two methods share only the key names, so readConfig needs setConfig, or a
 * hand-edited file, to have supplied every key it reads.
 */
package de.welvaza.essentials.files;

import de.welvaza.essentials.api.ScoreAPI;
import de.welvaza.essentials.listener.AsyncPlayerChatListener;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Holds no state; each helper builds a new File or a freshly parsed configuration per call, so
 * changes on disk are seen by the next readConfig.
 */
public class Config {

	public void setConfig(){
		// An existing file is left untouched, so defaults added here later are not merged into it
		// and must be added by hand before readConfig can read them.
		if(!getFile().exists()){
			// The file is absent here, so loading yields an empty configuration that only the
			// defaults below fill.
			FileConfiguration cfg = getFileConfiguration();
			// Without copyDefaults(true), save writes only explicitly set values, and the defaults
			// added below would not reach the file.
			cfg.options().copyDefaults(true);
			cfg.addDefault("Essentials.Scoreboard.Header", "&5Miniessentials");
			cfg.addDefault("Essentials.Scoreboard.Lines.1", "    ");
			cfg.addDefault("Essentials.Scoreboard.Lines.2", "&7Nickname:");
			cfg.addDefault("Essentials.Scoreboard.Lines.3", "&6");
			cfg.addDefault("Essentials.Scoreboard.Lines.4", "   ");
			cfg.addDefault("Essentials.Scoreboard.Lines.5", "&7Online:");
			cfg.addDefault("Essentials.Scoreboard.Lines.6.Online", "&a");
			cfg.addDefault("Essentials.Scoreboard.Lines.6.Offline", "&8/&c");
			cfg.addDefault("Essentials.Scoreboard.Lines.7", "  ");
			cfg.addDefault("Essentials.Scoreboard.Lines.8", "&7Teamspeak:");
			cfg.addDefault("Essentials.Scoreboard.Lines.9", "Deine Teamspeak IP");
			cfg.addDefault("Essentials.Scoreboard.Lines.10", " ");
			cfg.addDefault("Essentials.Scoreboard.Lines.11", "&7Rang:");
			cfg.addDefault("Essentials.Scoreboard.Lines.12", "&7Dein Forum Link");
			cfg.addDefault("Essentials.Scoreboard.Lines.13", "");
			
			cfg.addDefault("Essentials.Tablist.Prefix.Owner", "&4&lOwner");
			cfg.addDefault("Essentials.Tablist.Prefix.Admin", "&c&lAdmin");
			cfg.addDefault("Essentials.Tablist.Prefix.Developer", "&b&lDev");
			cfg.addDefault("Essentials.Tablist.Prefix.Moderator", "&3&lMod");
			cfg.addDefault("Essentials.Tablist.Prefix.Builder", "&2&lBuild");
			cfg.addDefault("Essentials.Tablist.Prefix.Supporter", "&e&lSup");
			cfg.addDefault("Essentials.Tablist.Prefix.Youtuber+", "&5&lYT&c+");
			cfg.addDefault("Essentials.Tablist.Prefix.Youtuber", "&5&lYT");
			cfg.addDefault("Essentials.Tablist.Prefix.Hero", "&6&lHero");
			cfg.addDefault("Essentials.Tablist.Prefix.Supremium", "&d&lSupremium");
			cfg.addDefault("Essentials.Tablist.Prefix.Titan", "&9&lTitan");
			cfg.addDefault("Essentials.Tablist.Prefix.Ultra", "&3&lUltra");
			cfg.addDefault("Essentials.Tablist.Prefix.Premium", "&6&lPremium");
			cfg.addDefault("Essentials.Tablist.Prefix.Beta", "&e&lBeta");
			cfg.addDefault("Essentials.Tablist.Prefix.Spieler", "&8&lSpieler");
			// In the tab list header and footer each % becomes a line break when read, so %%
			// produces an empty line; only these two values are treated that way.
			cfg.addDefault("Essentials.Tablist.Header", "%     &8&m>-----------<&r &5&lMiniessentials &8&m>-----------<&r     %%&e&lBeta - Version!%");
			cfg.addDefault("Essentials.Tablist.Footer", "%%  &7Teamspeak &8- Deine Teamspeak IP  %  &7Forum &8- &7Dein Forum link  %%     &8&m>-----------<&r &5&lMiniessentials &8&m>-----------<&r     %");
			
			cfg.addDefault("Essentials.ChatColor.Prefix.Owner", "&8[&4Owner&8] &4");
			cfg.addDefault("Essentials.ChatColor.Prefix.Admin", "&8[&cAdmin&8] &c");
			cfg.addDefault("Essentials.ChatColor.Prefix.Developer", "&8[&bDeveloper&8] &b");
			cfg.addDefault("Essentials.ChatColor.Prefix.Moderator", "&8[&2Moderator&8] &2");
			cfg.addDefault("Essentials.ChatColor.Prefix.Builder", "&8[&aBuilder&8] &a");
			cfg.addDefault("Essentials.ChatColor.Prefix.Supporter", "&8[&eSupporter&8] &e");
			cfg.addDefault("Essentials.ChatColor.Prefix.Youtuber+", "&8[&5Youtuber&c+&8] &5");
			cfg.addDefault("Essentials.ChatColor.Prefix.Youtuber", "&8[&5Youtuber&8] &5");
			cfg.addDefault("Essentials.ChatColor.Prefix.Hero", "&8[&6Hero&8] &6");
			cfg.addDefault("Essentials.ChatColor.Prefix.Supremium", "&8[&dSupremium&8] &d");
			cfg.addDefault("Essentials.ChatColor.Prefix.Titan", "&8[&9Titan&8] &9");
			cfg.addDefault("Essentials.ChatColor.Prefix.Ultra", "&8[&3Ultra&8] &3");
			cfg.addDefault("Essentials.ChatColor.Prefix.Premium", "&8[&6Premium&8] &2");
			// The Beta prefix and message keys use the segment Chatcolor, unlike the other
			// ChatColor keys, and readConfig reads the same spelling. YAML keys are
			// case-sensitive, so both places must change together.
			cfg.addDefault("Essentials.Chatcolor.Prefix.Beta", "&8[&eBeta&8] &e");
			cfg.addDefault("Essentials.ChatColor.Prefix.Spieler", "&8[&7Spieler&8] &7");
			
			cfg.addDefault("Essentials.ChatColor.Message.Owner", "&a&l");
			cfg.addDefault("Essentials.ChatColor.Message.Admin", "&a&l");
			cfg.addDefault("Essentials.ChatColor.Message.Developer", "&a&l");
			cfg.addDefault("Essentials.ChatColor.Message.Moderator", "&a&l");
			cfg.addDefault("Essentials.ChatColor.Message.Builder", "&a&l");
			cfg.addDefault("Essentials.ChatColor.Message.Supporter", "&a&l");
			cfg.addDefault("Essentials.ChatColor.Message.Youtuber+", "&5");
			cfg.addDefault("Essentials.ChatColor.Message.Youtuber", "&5");
			cfg.addDefault("Essentials.ChatColor.Message.Hero", "&6");
			cfg.addDefault("Essentials.ChatColor.Message.Supremium", "&d");
			cfg.addDefault("Essentials.ChatColor.Message.Titan", "&9");
			cfg.addDefault("Essentials.ChatColor.Message.Ultra", "&3");
			cfg.addDefault("Essentials.ChatColor.Message.Premium", "&6");
			cfg.addDefault("Essentials.Chatcolor.Message.Beta", "&e");
			cfg.addDefault("Essentials.ChatColor.Message.Spieler", "&7");
			
			// A failed save only prints the stack trace; setConfig returns normally, and a later
			// readConfig then finds no file and no keys.
			try {
				cfg.save(getFile());
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	private File getFile(){
		// The path is relative, so it resolves against the server process's working directory.
		return new File("plugins/Miniessentials", "config.yml");
	}
	
	private FileConfiguration getFileConfiguration(){
		// Each call parses the file again; a missing or unreadable file gives an empty
		// configuration rather than an exception.
		return YamlConfiguration.loadConfiguration(getFile());
	}
	
	/**
	 * Must run after setConfig, and again whenever the file changes, to refresh the static fields;
	 * each call overwrites every field it sets.
	 */
	public void readConfig(){
		FileConfiguration cfg = getFileConfiguration();
		//Scoreboard
		ScoreAPI.SHeader = cfg.getString("Essentials.Scoreboard.Header").replace('&', '§');
		ScoreAPI.Sline1 = cfg.getString("Essentials.Scoreboard.Lines.1").replace('&', '§');
		ScoreAPI.Sline2 = cfg.getString("Essentials.Scoreboard.Lines.2").replace('&', '§');
		ScoreAPI.Sline3 = cfg.getString("Essentials.Scoreboard.Lines.3").replace('&', '§');
		ScoreAPI.Sline4 = cfg.getString("Essentials.Scoreboard.Lines.4").replace('&', '§');
		ScoreAPI.Sline5 = cfg.getString("Essentials.Scoreboard.Lines.5").replace('&', '§');
		ScoreAPI.Sline6online = cfg.getString("Essentials.Scoreboard.Lines.6.Online").replace('&', '§');
		ScoreAPI.Sline6offline = cfg.getString("Essentials.Scoreboard.Lines.6.Offline").replace('&', '§');
		ScoreAPI.Sline7 = cfg.getString("Essentials.Scoreboard.Lines.7").replace('&', '§');
		ScoreAPI.Sline8 = cfg.getString("Essentials.Scoreboard.Lines.8").replace('&', '§');
		ScoreAPI.Sline9 = cfg.getString("Essentials.Scoreboard.Lines.9").replace('&', '§');
		ScoreAPI.Sline10 = cfg.getString("Essentials.Scoreboard.Lines.10").replace('&', '§');
		ScoreAPI.Sline11 = cfg.getString("Essentials.Scoreboard.Lines.11").replace('&', '§');
		ScoreAPI.Sline13 = cfg.getString("Essentials.Scoreboard.Lines.13").replace('&', '§');
		//Tablist
		ScoreAPI.TprefixOwner = cfg.getString("Essentials.Tablist.Prefix.Owner").replace('&', '§');
		ScoreAPI.TprefixAdmin = cfg.getString("Essentials.Tablist.Prefix.Admin").replace('&', '§');
		ScoreAPI.TprefixDev = cfg.getString("Essentials.Tablist.Prefix.Developer").replace('&', '§');
		ScoreAPI.TprefixMod = cfg.getString("Essentials.Tablist.Prefix.Moderator").replace('&', '§');
		ScoreAPI.TprefixSup = cfg.getString("Essentials.Tablist.Prefix.Supporter").replace('&', '§');
		ScoreAPI.TprefixBuild = cfg.getString("Essentials.Tablist.Prefix.Builder").replace('&', '§');
		ScoreAPI.TprefixYT = cfg.getString("Essentials.Tablist.Prefix.Youtuber").replace('&', '§');
		ScoreAPI.TprefixYTplus = cfg.getString("Essentials.Tablist.Prefix.Youtuber+").replace('&', '§');
		ScoreAPI.TprefixHero = cfg.getString("Essentials.Tablist.Prefix.Hero").replace('&', '§');
		ScoreAPI.TprefixSupremium = cfg.getString("Essentials.Tablist.Prefix.Supremium").replace('&', '§');
		ScoreAPI.TprefixTitan = cfg.getString("Essentials.Tablist.Prefix.Titan").replace('&', '§');
		ScoreAPI.TprefixUltra = cfg.getString("Essentials.Tablist.Prefix.Ultra").replace('&', '§');
		ScoreAPI.TprefixPremium = cfg.getString("Essentials.Tablist.Prefix.Premium").replace('&', '§');
		ScoreAPI.TprefixBeta = cfg.getString("Essentials.Tablist.Prefix.Beta").replace('&', '§');
		ScoreAPI.TprefixSpieler = cfg.getString("Essentials.Tablist.Prefix.Spieler").replace('&', '§');
		// Worked example: "%%&e&lBeta%" becomes "\n\n§e§lBeta\n". The two replacements touch
		// different characters, so their order does not change the result.
		ScoreAPI.THeader = cfg.getString("Essentials.Tablist.Header").replace('&', '§').replace('%', '\n');
		ScoreAPI.TFooter = cfg.getString("Essentials.Tablist.Footer").replace('&', '§').replace('%', '\n');
		//Chat Prefix
		AsyncPlayerChatListener.CprefixOwner = cfg.getString("Essentials.ChatColor.Prefix.Owner").replace('&', '§');
		AsyncPlayerChatListener.CprefixAdmin = cfg.getString("Essentials.ChatColor.Prefix.Admin").replace('&', '§');
		AsyncPlayerChatListener.CprefixDev = cfg.getString("Essentials.ChatColor.Prefix.Developer").replace('&', '§');
		AsyncPlayerChatListener.CprefixMod = cfg.getString("Essentials.ChatColor.Prefix.Moderator").replace('&', '§');
		AsyncPlayerChatListener.CprefixSup = cfg.getString("Essentials.ChatColor.Prefix.Supporter").replace('&', '§');
		AsyncPlayerChatListener.CprefixBuild = cfg.getString("Essentials.ChatColor.Prefix.Builder").replace('&', '§');
		AsyncPlayerChatListener.CprefixYTplus = cfg.getString("Essentials.ChatColor.Prefix.Youtuber+").replace('&', '§');
		AsyncPlayerChatListener.CprefixYT = cfg.getString("Essentials.ChatColor.Prefix.Youtuber").replace('&', '§');
		AsyncPlayerChatListener.CprefixHero= cfg.getString("Essentials.ChatColor.Prefix.Hero").replace('&', '§');
		AsyncPlayerChatListener.CprefixSupremium = cfg.getString("Essentials.ChatColor.Prefix.Supremium").replace('&', '§');
		AsyncPlayerChatListener.CprefixTitan = cfg.getString("Essentials.ChatColor.Prefix.Titan").replace('&', '§');
		AsyncPlayerChatListener.CprefixUltra = cfg.getString("Essentials.ChatColor.Prefix.Ultra").replace('&', '§');
		AsyncPlayerChatListener.CprefixPremium = cfg.getString("Essentials.ChatColor.Prefix.Premium").replace('&', '§');
		// Reads the Chatcolor spelling that setConfig wrote for Beta; reading ChatColor here would
		// hit a missing key and throw.
		AsyncPlayerChatListener.CprefixBeta= cfg.getString("Essentials.Chatcolor.Prefix.Beta").replace('&', '§');
		AsyncPlayerChatListener.CprefixSpieler = cfg.getString("Essentials.ChatColor.Prefix.Spieler").replace('&', '§');
		//Chat Message Color
		AsyncPlayerChatListener.CmessageOwner = cfg.getString("Essentials.ChatColor.Message.Owner").replace('&', '§');
		AsyncPlayerChatListener.CmessageAdmin = cfg.getString("Essentials.ChatColor.Message.Admin").replace('&', '§');
		AsyncPlayerChatListener.CmessageDev = cfg.getString("Essentials.ChatColor.Message.Developer").replace('&', '§');
		AsyncPlayerChatListener.CmessageMod = cfg.getString("Essentials.ChatColor.Message.Moderator").replace('&', '§');
		AsyncPlayerChatListener.CmessageSup = cfg.getString("Essentials.ChatColor.Message.Supporter").replace('&', '§');
		AsyncPlayerChatListener.CmessageBuild = cfg.getString("Essentials.ChatColor.Message.Builder").replace('&', '§');
		AsyncPlayerChatListener.CmessageYTplus = cfg.getString("Essentials.ChatColor.Message.Youtuber+").replace('&', '§');
		AsyncPlayerChatListener.CmessageYT= cfg.getString("Essentials.ChatColor.Message.Youtuber").replace('&', '§');
		AsyncPlayerChatListener.CmessageHero = cfg.getString("Essentials.ChatColor.Message.Hero").replace('&', '§');
		AsyncPlayerChatListener.CmessageSupremium = cfg.getString("Essentials.ChatColor.Message.Supremium").replace('&', '§');
		AsyncPlayerChatListener.CmessageTitan = cfg.getString("Essentials.ChatColor.Message.Titan").replace('&', '§');
		AsyncPlayerChatListener.CmessageUltra = cfg.getString("Essentials.ChatColor.Message.Ultra").replace('&', '§');
		AsyncPlayerChatListener.CmessagePremium = cfg.getString("Essentials.ChatColor.Message.Premium").replace('&', '§');
		AsyncPlayerChatListener.CmessageBeta= cfg.getString("Essentials.Chatcolor.Message.Beta").replace('&', '§');
		AsyncPlayerChatListener.CmessageSpieler = cfg.getString("Essentials.ChatColor.Message.Spieler").replace('&', '§');
	}
}
