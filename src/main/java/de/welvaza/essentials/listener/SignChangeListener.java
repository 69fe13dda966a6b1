/*
 * For players with a sign-colour permission, converts each & into the § formatting character on
 * all four sign lines, so typed colour codes take effect.
 */
package de.welvaza.essentials.listener;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.SignChangeEvent;

public class SignChangeListener implements Listener {
    private static final int Lines = 4;
    @EventHandler
    public void onSignChange(final SignChangeEvent e) {
        Player p = e.getPlayer();
        if(p.hasPermission("essentials.color.sign") || p.hasPermission("essentials.color.*")) {
            for (int i = 0; i < Lines; i++) {
                e.setLine(i, e.getLine(i).replace('&', '§'));
            }
        }
    }
}
