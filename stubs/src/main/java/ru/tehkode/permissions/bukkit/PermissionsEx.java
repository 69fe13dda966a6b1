/*
 * Stand-in of PermissionsEx for the stand-in server: each player's groups and permission nodes,
 * kept in memory for one server run and set with the console commands
 * "pex user <name> group set|add <group>" and "pex user <name> add <node>". Only the members that
 * Miniessentials and the stand-in server call; a node matches only as written (no wildcards).
 */
package ru.tehkode.permissions.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

import ru.tehkode.permissions.PermissionUser;

public class PermissionsEx extends JavaPlugin {
    private static final Map<String, PermissionUser> users = new HashMap<String, PermissionUser>();

    public static PermissionUser getUser(Player player) {
        return getUser(player.getName());
    }

    public static PermissionUser getUser(String name) {
        PermissionUser user = users.get(name.toLowerCase());
        if (user == null) {
            user = new PermissionUser();
            users.put(name.toLowerCase(), user);
        }
        return user;
    }

    /** A new server run starts with no groups and no nodes. */
    @Override
    public void onEnable() {
        users.clear();
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (args.length == 5 && args[0].equalsIgnoreCase("user") && args[2].equalsIgnoreCase("group") && args[3].equalsIgnoreCase("set")) {
            getUser(args[1]).setGroups(new String[] {args[4]});
            sender.sendMessage("User " + args[1] + " is now in group " + args[4]);
            return true;
        }
        if (args.length == 5 && args[0].equalsIgnoreCase("user") && args[2].equalsIgnoreCase("group") && args[3].equalsIgnoreCase("add")) {
            getUser(args[1]).addGroup(args[4]);
            sender.sendMessage("User " + args[1] + " added to group " + args[4]);
            return true;
        }
        if (args.length == 4 && args[0].equalsIgnoreCase("user") && args[2].equalsIgnoreCase("add")) {
            getUser(args[1]).addPermission(args[3]);
            sender.sendMessage("Permission \"" + args[3] + "\" added to " + args[1]);
            return true;
        }
        return false;
    }
}
