/*
 * Stand-in of PermissionsEx for the stand-in server: each player's groups and permission nodes,
 * kept in memory for one server run and set with the console commands
 * "pex user <name> group set|add <group>" and "pex user <name> add <node>". Only the members that
 * Miniessentials and the stand-in server call; a node matches only as written (no wildcards).
 */
package ru.tehkode.permissions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class PermissionUser {
    private final List<String> groups = new ArrayList<String>();
    private final Set<String> permissions = new LinkedHashSet<String>();

    /** Group names in any case, as PermissionsEx takes them. */
    public boolean inGroup(String groupName) {
        for (String group : groups) {
            if (group.equalsIgnoreCase(groupName)) {
                return true;
            }
        }
        return false;
    }

    public void setGroups(String[] groups) {
        this.groups.clear();
        this.groups.addAll(Arrays.asList(groups));
    }

    public void addGroup(String group) {
        groups.add(group);
    }

    public boolean has(String permission) {
        return permissions.contains(permission);
    }

    public void addPermission(String permission) {
        permissions.add(permission);
    }
}
