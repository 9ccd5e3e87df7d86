/*
 * Tests the plug-in end to end by driving a server through console lines. Each test gets a fresh
 * temporary folder and a newly loaded plug-in taken from the test class path. Every player's
 * messages go into one shared byte buffer, so the assertions check the exact text and order of
 * each line prefixed with "[to name]". Some tests also check what ends up in config.yml.
 */
package me.garrebex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Drives the plug-in through the stand-in server, as a user on its console. */
class LocalChatLimiterTest {
	@TempDir
	File folder;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Server server;
	private Path config;

	@BeforeEach
	void start() throws Exception {
		server = new Server(folder, out);
		server.load(getClass().getClassLoader());
		config = folder.toPath().resolve("plugins/LocalChatLimiter/config.yml");
	}

	/** Returns what the players were sent. */
	private String run(String... lines) throws Exception {
		// Clearing the buffer first keeps only this call's output, so endsWith and contains never
		// see earlier joins or chats.
		out.reset();
		for (String line : lines) server.run(line);
		return out.toString(StandardCharsets.UTF_8);
	}

	@Test
	void enablingWritesTheDefaultConfigOnlyWhenMissing() throws Exception {
		assertEquals(new String(getClass().getResourceAsStream("/config.yml").readAllBytes()), Files.readString(config));
		Files.writeString(config, "limitRange: 5\n");
		// Starting again in the same folder must keep the edited file, because the default is
		// copied only when config.yml is missing.
		start();
		assertEquals("limitRange: 5\n", Files.readString(config));
	}

	@Test
	void localChatNeedsSomebodyWithinRange() throws Exception {
		String sent = run("join Alice 0 64 0", "join Bob 0 64 100", "join Carol 300 64 0", "join Dave 300 64 0 nether", "Bob: near", "Carol: alone");
		// Bob is exactly 100 blocks from Alice, so he counts as in range and his line reaches all
		// four players, Dave last. Carol is 300 blocks away, and Dave shares her coordinates only
		// in another world, so she gets the warning.
		assertTrue(sent.endsWith("[to Dave] <Bob> near\n[to Carol] §cNobody within 100 blocks hears you. Start your message with ! to talk to everyone.\n"));
		assertTrue(run("format [G] %1$s: %2$s", "Carol: global").contains("[to Alice] [G] Carol: global"));
	}

	@Test
	void limiterCommandChecksPermissionAndArgumentsAndReloads() throws Exception {
		String sent = run("join Alice 0 64 0 op", "join Bob 300 64 0", "Bob: /limiter reload", "Alice: /limiter");
		assertTrue(sent.contains("[to Bob] §cYou don't have permission to do that."));
		assertTrue(sent.contains("[to Alice] §cNot enough arguments.\n[to Alice] /limiter reload"));
		Files.writeString(config, "limitRange: 300\n");
		assertTrue(run("Alice: /limiter reload", "Bob: hi").contains("[to Alice] §aConfig reloaded.\n[to Alice] <Bob> hi"));
		Files.writeString(config, "limitRange: [\n");
		assertTrue(run("Alice: /limiter reload").contains("[to Alice] §cCould not reload the config, see the console."));
	}
}
