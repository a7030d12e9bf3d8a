/*
 * Runs the plugin inside the stub server: each test feeds scripted console lines through standard
 * input and checks the captured standard output. The config file on disk is shared, so
 * startAndStop removes it before and after.
 */
package telneto;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;

import org.bukkit.Bukkit;
import org.junit.*;

public class TelneToTest {

	Path config = Paths.get("plugins/TelneTo/config.yml");

	String run(String lines) throws Exception {
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(lines.getBytes()));
		System.setOut(new PrintStream(printed));
		Bukkit.main(null);
		return printed.toString();
	}

	@Test
	public void startAndStop() throws Exception {
		Files.deleteIfExists(config);
		assertEquals("[console] §8[§7§oTelneTo§r§8] §aEnable\n[console] §8[§7§oTelneTo§r§8] §cDisable\n", run(""));
		Files.write(config, "Messages: {noperm: '&eEdited'}".getBytes());
		assertTrue(run("bob /telneto").contains("[bob] §eEdited"));
		assertEquals(6, Files.readAllLines(config).size());
		assertTrue(Files.readAllLines(config).contains("  noperm: '&eEdited'"));
		Files.delete(config);
	}

	@Test
	public void toggle() throws Exception {
		// al's second /telneto is echoed to him because spying is still on when the stub reports
		// it, before the command runs.
		assertTrue(run("telneto\nbob /telneto\nop al\nal /telneto\nal /telneto").contains("[console] §cPlayers only.\n"
				+ "[bob] §cNo permission.\n[al] §aTelneTo on.\n[al] §7al: /telneto\n[al] §cTelneTo off.\n[console]"));
	}

	@Test
	public void spying() throws Exception {
		String out = run("op al\nal /telneto\nbob /tp al\nal /telneto\nbob /x");
		assertTrue(out.contains("[al] §7bob: /tp al\n"));
		assertFalse(out.contains("§7bob: /x"));
	}

	@Test
	public void leaving() throws Exception {
		// al quit and cy was kicked while spying, so bob's /x must reach no one.
		assertFalse(run("op al\nal /telneto\nquit al\nop cy\ncy /telneto\nkick cy\nbob /x").contains("§7bob"));
	}
}
