package de.ixvadex.ftp.transfer;

/**
 * Informationen zu den Server-Zugangsdaten.
 *
 */
public final class ConnectionInfo {
    /**
     * Hostname oder IP-Adresse des FTP-Servers.
     */
    public String host;
    /**
     * Benutzername zur Anmeldung am FTP-Server.
     */
    public String username;
    /**
     * Passwort zur Anmeldung am FTP-Server.
     */
    public String password;
}
