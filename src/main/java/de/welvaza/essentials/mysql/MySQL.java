package de.welvaza.essentials.mysql;

import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Holds the MySQL connection and the player table. The settings sit in mysql.yml beside
 * config.yml. The JDBC driver comes with the server. When the database can't be reached, connect
 * says so and the other calls do nothing, so the rest of the plugin goes on without it.
 */
public class MySQL {

	public static String host;
	public static int port;
	public static String database;
	public static String username;
	public static String password;
	public static Connection con;

	/**
	 * Writes mysql.yml with the defaults only when it is absent, like Config.setConfig.
	 */
	public static void setStandardMySQL() {
		if(!getFile().exists()) {
			FileConfiguration cfg = getFileConfiguration();
			cfg.options().copyDefaults(true);
			cfg.addDefault("MySQL.Host", "localhost");
			cfg.addDefault("MySQL.Port", 3306);
			cfg.addDefault("MySQL.Database", "miniessentials");
			cfg.addDefault("MySQL.User", "miniessentials");
			cfg.addDefault("MySQL.Password", "miniessentials");
			try {
				cfg.save(getFile());
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	public static void readMySQL() {
		FileConfiguration cfg = getFileConfiguration();
		host = cfg.getString("MySQL.Host");
		port = cfg.getInt("MySQL.Port");
		database = cfg.getString("MySQL.Database");
		username = cfg.getString("MySQL.User");
		password = cfg.getString("MySQL.Password");
	}

	public static boolean isConnected() {
		return con != null;
	}

	public static void connect() {
		if(!isConnected()) {
			try {
				con = DriverManager.getConnection("jdbc:mysql://" + host + ":" + port + "/" + database, username, password);
				Bukkit.getConsoleSender().sendMessage("[Miniessentials] §aMySQL Verbindung aufgebaut!");
			} catch (SQLException e) {
				Bukkit.getConsoleSender().sendMessage("[Miniessentials] §cMySQL Verbindung fehlgeschlagen: " + e.getMessage());
			}
		}
	}

	public static void close() {
		if(isConnected()) {
			try {
				con.close();
				Bukkit.getConsoleSender().sendMessage("[Miniessentials] §cMySQL Verbindung geschlossen!");
			} catch (SQLException e) {
				e.printStackTrace();
			}
			con = null;
		}
	}

	public static void createTable() {
		if(isConnected()) {
			try (Statement st = con.createStatement()) {
				st.executeUpdate("CREATE TABLE IF NOT EXISTS Players (UUID VARCHAR(36) NOT NULL, Name VARCHAR(16) NOT NULL, PRIMARY KEY (UUID))");
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Adds the player once; a UUID that already has a row is left as it is.
	 */
	public static void createPlayer(String uuid, String name) {
		if(!isConnected()) {
			return;
		}
		try (PreparedStatement select = con.prepareStatement("SELECT UUID FROM Players WHERE UUID = ?")) {
			select.setString(1, uuid);
			try (ResultSet rs = select.executeQuery()) {
				if(rs.next()) {
					return;
				}
			}
			try (PreparedStatement insert = con.prepareStatement("INSERT INTO Players (UUID, Name) VALUES (?, ?)")) {
				insert.setString(1, uuid);
				insert.setString(2, name);
				insert.executeUpdate();
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	private static File getFile() {
		return new File("plugins/Miniessentials", "mysql.yml");
	}

	private static FileConfiguration getFileConfiguration() {
		return YamlConfiguration.loadConfiguration(getFile());
	}
}
