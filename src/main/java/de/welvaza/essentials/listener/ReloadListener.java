/*
 * Blocks reload commands and Bukkit-namespaced commands for players without reload rights by
 * cancelling them and replying with the same text as Main.NoPerms.
 */
package de.welvaza.essentials.listener;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class ReloadListener implements Listener {

    @EventHandler
    public void onCMD(final PlayerCommandPreprocessEvent e) {
        Player p = e.getPlayer();
        // Drops the leading slash and splits on spaces, so for "/reload confirm" cmd[0] is
        // "reload".
        String[] cmd = e.getMessage().substring(1).split(" ");
        // Case-sensitive prefix test: "/bukkit:plugins" lands here, while "/Bukkit:reload" falls
        // through to the alias check below.
        if (cmd[0].startsWith("bukkit")) {
            if ((p.hasPermission("essentials.reload")) || (p.hasPermission("essentials.*")) || (p.isOp())) {
            } else {
                p.sendMessage("§cDieser Befehl existiert nicht!");
                // Cancelling stops the server from running the command after this reply.
                e.setCancelled(true);
            }
        }
        // Otherwise reload aliases are matched case-insensitively; permitted players fall through
        // and the command runs normally.
        else if ((cmd[0].equalsIgnoreCase("rl")) || (cmd[0].equalsIgnoreCase("reload")) || (cmd[0].equalsIgnoreCase("Bukkit:rl")) || (cmd[0].equalsIgnoreCase("Bukkit:reload"))) {
            if ((p.hasPermission("essentials.reload")) || (p.hasPermission("essentials.*")) || (p.isOp())) {
            } else {
                p.sendMessage("§cDieser Befehl existiert nicht!");
                e.setCancelled(true);
            }
        }
    }

}
