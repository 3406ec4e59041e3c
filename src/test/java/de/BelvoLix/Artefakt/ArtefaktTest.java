/*
 * Runs the Artefakt plugin end to end through the scripted Server. For each test, start builds a
 * fresh Server, which enables the plugin, and captures System.out. The run method feeds it lines
 * like "Alex break 10 65 10" and returns what they printed. Tests then assert on that text, on
 * block.yml and on the plugin's players set.
 */
package de.BelvoLix.Artefakt;

import static org.junit.Assert.*;

import com.sk89q.worldguard.bukkit.WorldGuardPlugin;

import de.BelvoLix.Artefakt.Main.Main;

import java.io.*;

import org.bukkit.Server;
import org.bukkit.configuration.file.*;
import org.junit.*;

public class ArtefaktTest {

    static final File BLOCK = new File("plugins/Artefakt/Block/block.yml");
    static final PrintStream STDOUT = System.out;
    final ByteArrayOutputStream out = new ByteArrayOutputStream();
    Server server;

    @Before
    public void start() throws Exception {
        BLOCK.delete();
        // Output is redirected before the Server exists, so anything printed while the plugin
        // enables is captured too.
        System.setOut(new PrintStream(out, true, "UTF-8"));
        // Each construction resets the static Bukkit server and enables a new plugin instance,
        // which startAndStop checks against Main.getInstance.
        server = new Server();
    }

    @After
    public void restoreOut() {
        System.setOut(STDOUT);
    }

    String run(String... lines) throws Exception {
        out.reset();
        for (String line : lines) {
            server.handle(line);
        }
        return out.toString("UTF-8");
    }

    // Steve stands on the frame below the beacon.
    void setSpot() throws Exception {
        // Steve at 10.5 65 10.5 stands in block 10 65 10, right above the frame, and the beacon is
        // then placed in that block.
        run("Steve place 10 64 10 ENDER_PORTAL_FRAME", "Steve tp 10.5 65 10.5", "Steve /setartefakt", "Steve place 10 65 10 BEACON");
    }

    @Test
    public void startAndStop() throws Exception {
        assertSame(server.getPluginManager().getPlugin("Artefakt"), Main.getInstance());
        setSpot();
        run("Alex break 10 65 10");
        server.getPluginManager().disablePlugins();
        // Disabling restores the beacon Alex broke, then prints the stop message.
        assertTrue(out.toString().endsWith("10.0 is now BEACON\nPlugin Gestoppt!\n"));
    }

    @Test
    public void setArtefakt() throws Exception {
        // The console sender is refused before block.yml is ever created.
        assertEquals("[console] §7Du bist kein Spieler\n", run("console /setartefakt"));
        assertFalse(BLOCK.exists());
        run("Steve tp 1.5 70 -3", "Steve /setartefakt");
        FileConfiguration cfg = YamlConfiguration.loadConfiguration(BLOCK);
        // Raw doubles are stored, not block coordinates, so 1.5 stays 1.5.
        assertEquals("1.5 70.0 -3.0", cfg.getDouble("X") + " " + cfg.getDouble("Y") + " " + cfg.getDouble("Z"));
    }

    @Test
    public void artefakt() throws Exception {
        setSpot();
        assertEquals("[Steve] §7Das Artefakt ist momentan an seinem Platz.\n", run("Steve /artefakt"));
        // After Alex takes the beacon, the reply names him and gives his position, 1 2 3.
        assertTrue(run("Alex tp 1 2 3", "Alex break 10 65 10", "Steve /artefakt").endsWith("§6Alex\n[Steve] §cX§7: 1.0\n[Steve] §cY§7: 2.0\n[Steve] §cZ§7: 3.0\n"));
        // An extra argument makes onCommand return false, so the usage "/artefakt" is echoed.
        assertEquals("[Steve] /artefakt\n", run("Steve /artefakt x"));
        assertEquals("[console] §7Du bist kein Spieler\n", run("console /artefakt"));
    }

    @Test
    public void breakTakesTheArtefakt() throws Exception {
        setSpot();
        assertTrue(run("Bob place 5 65 5 STONE", "Bob break 5 65 5").endsWith("5.0 is now AIR\n"));
        // Breaking an unrelated block gives nobody the artefakt.
        assertTrue(Main.getInstance().players.isEmpty());
        String said = run("Alex break 10 65 10");
        assertTrue(said.startsWith("block at world 10.0 65.0 10.0 is now AIR"));
        // The breaker gets three potion effects, then a lightning effect plays at the spot.
        assertTrue(said.endsWith("JUMP level 2 for 25200 ticks\nAlex gets DAMAGE_RESISTANCE level 1 for 25200 ticks\nAlex gets SPEED level 2 for 25200 ticks\nlightning at world 10.0 65.0 10.0\n"));
    }

    @Test
    public void interactShowsTheBeacon() throws Exception {
        setSpot();
        // The effect plays at Steve's position, while Alex, newly created at 0 64 0, gets no
        // output.
        assertTrue(run("Steve interact").contains("effect ENDER_SIGNAL at world 10.5 65.0 10.5"));
        assertEquals("", run("Alex interact"));
    }

    @Test
    public void holderQuits() throws Exception {
        setSpot();
        // When the holder quits, the beacon goes back to its spot and the set is left empty.
        assertTrue(run("Alex break 10 65 10", "Alex quit").endsWith("10.0 is now BEACON\n"));
        assertTrue(Main.getInstance().players.isEmpty());
    }

    @Test
    public void playersDie() throws Exception {
        setSpot();
        // Without the artefakt, death only clears the inventory.
        assertEquals("Bob's inventory cleared: [DIAMOND]\n", run("Bob give DIAMOND", "Bob die"));
        assertTrue(run("Alex break 10 65 10", "Alex die").endsWith("10.0 is now BEACON\n"));
        assertTrue(Main.getInstance().players.isEmpty());
    }

    @Test
    public void worldguard() {
        // This is null until a plugin named WorldGuard is enabled and then returns that instance,
        // so the lookup happens after enable time.
        assertNull(Main.getInstance().getWorldguard());
        WorldGuardPlugin worldGuard = new WorldGuardPlugin();
        server.getPluginManager().enablePlugin("WorldGuard", worldGuard);
        assertSame(worldGuard, Main.getInstance().getWorldguard());
    }
}
