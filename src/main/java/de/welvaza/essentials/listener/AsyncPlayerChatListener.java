/*
 * Builds rank-specific chat formats on the asynchronous chat event. Only players with a chat
 * colour permission get their ampersand codes turned into colour codes and a format picked by
 * PermissionsEx group. The prefix and message colour strings come from public static fields that
 * this class reads but never assigns, so they have to be set before chat events arrive.
 */
package de.welvaza.essentials.listener;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

import ru.tehkode.permissions.bukkit.PermissionsEx;

public class AsyncPlayerChatListener implements Listener {
	
	/**
	 * A field that is still null when a matching player chats appears as the literal text "null"
	 * in the format, because Java string concatenation turns null into that text.
	 */
	public static String CprefixOwner; //Rang Zeichen
	public static String CprefixAdmin;
	public static String CprefixDev;
	public static String CprefixMod;
	public static String CprefixBuild;
	public static String CprefixSup;
	public static String CprefixYTplus;
	public static String CprefixYT;
	public static String CprefixHero;
	public static String CprefixSupremium;
	public static String CprefixTitan;
	public static String CprefixUltra;
	public static String CprefixPremium;
	public static String CprefixBeta;
	public static String CprefixSpieler;
	
    /**
     * Each message field is placed directly before %2$s in the format, so any colour codes it
     * holds apply to the chat text that follows.
     */
    public static String CmessageOwner;  //Rang Nachricht Zeichen
	public static String CmessageAdmin;
	public static String CmessageDev;
	public static String CmessageMod;
	public static String CmessageBuild;
	public static String CmessageSup;
	public static String CmessageYTplus;
	public static String CmessageYT;
	public static String CmessageHero;
	public static String CmessageSupremium;
	public static String CmessageTitan;
	public static String CmessageUltra;
	public static String CmessagePremium;
	public static String CmessageBeta;
	public static String CmessageSpieler;

	@EventHandler
	public void onAsyncPlayerChat(AsyncPlayerChatEvent e) {
		// Players holding neither colour node fall through the whole method. Their message keeps a
		// literal '&', and the server's default chat format stays in place.
		Player p = e.getPlayer();
		if (p.hasPermission("essentials.color.chat") || p.hasPermission("essentials.color.*")) {			
		    // Every '&' is replaced, not only those followed by a code character. For example,
		    // "&cHi & bye" becomes "§cHi § bye".
		    e.setMessage(e.getMessage().replace('&', '§'));
		    
		    // The message goes in as %2$s so a '%' typed in chat is not parsed as a format specifier
		    if(PermissionsEx.getUser(p).inGroup("Owner")) {
		    	// The prefix, name and message strings become part of a format string, so any '%'
		    	// in them must be written as "%%". The checks are an else-if chain, so the first
		    	// matching group sets the format. A player in both Owner and Spieler, or in a
		    	// group that inherits Spieler, gets the Owner format.
		    	e.setFormat(CprefixOwner + p.getName() + "§8 » " + CmessageOwner + "%2$s");
			}
			else if(PermissionsEx.getUser(p).inGroup("Admin")) {
				// Each branch calls PermissionsEx.getUser again, so a player near the bottom of
				// the chain, such as Spieler, triggers up to 15 lookups for one message.
				e.setFormat(CprefixAdmin + p.getName() + "§8 » " + CmessageAdmin + "%2$s");
			}
		    else if(PermissionsEx.getUser(p).inGroup("Developer")) {
		    	e.setFormat(CprefixDev + p.getName() + "§8 » " + CmessageDev + "%2$s");
		    }
		    else if(PermissionsEx.getUser(p).inGroup("Moderator")) {
		    	e.setFormat(CprefixMod + p.getName() + "§8 » " + CmessageMod + "%2$s");
	    	}
		    else if(PermissionsEx.getUser(p).inGroup("Builder")) {
		    	e.setFormat(CprefixBuild + p.getName() + "§8 » " + CmessageBuild + "%2$s");
		    }
	    	 else if(PermissionsEx.getUser(p).inGroup("Supporter")) {
	    		e.setFormat(CprefixSup + p.getName() + "§8 » " + CmessageSup + "%2$s");
	    	}
	    	 else if(PermissionsEx.getUser(p).inGroup("Youtuber+")) {
	    		e.setFormat(CprefixYTplus + p.getName() + "§8 » " + CmessageYTplus + "%2$s");
	    	}
	    	 else if(PermissionsEx.getUser(p).inGroup("Youtuber")) {
	    		e.setFormat(CprefixYT + p.getName() + "§8 » " + CmessageYT + "%2$s");
	    	}
	    	 else if(PermissionsEx.getUser(p).inGroup("Hero")) {
	    		e.setFormat(CprefixHero + p.getName() + "§8 » " + CmessageHero + "%2$s");
	    	}
	    	 else if(PermissionsEx.getUser(p).inGroup("Supremium")) {
	    		e.setFormat(CprefixSupremium + p.getName() + "§8 » " + CmessageSupremium + "%2$s");
	    	}
	    	 else if(PermissionsEx.getUser(p).inGroup("Titan")) {
	    		e.setFormat(CprefixTitan + p.getName() + "§8 » " + CmessageTitan + "%2$s");
	    	}
	    	 else if(PermissionsEx.getUser(p).inGroup("Ultra")) {
	    		e.setFormat(CprefixUltra + p.getName() + "§8 » " + CmessageUltra + "%2$s");
	    	}
	    	 else if(PermissionsEx.getUser(p).inGroup("Premium")) {
	    		e.setFormat(CprefixPremium + p.getName() + "§8 » " + CmessagePremium + "%2$s");
	    	}
	    	 else if(PermissionsEx.getUser(p).inGroup("Beta")) {
	    		e.setFormat(CprefixBeta + p.getName() + "§8 » " + CmessageBeta + "%2$s");
	    	}
	    	 else if(PermissionsEx.getUser(p).inGroup("Spieler")) {
	    		// If the player is in none of the 15 groups, no format is set and the message is
	    		// sent with its colours converted but with the default format.
	    		e.setFormat(CprefixSpieler + p.getName() + "§8 » " + CmessageSpieler + "%2$s");
	    	}
		}
	}
}
