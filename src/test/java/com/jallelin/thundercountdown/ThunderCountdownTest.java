/*
 * Drives the mod end to end through a console game: each test feeds commands on standard input to
 * a fresh start, captures everything printed, and checks the HUD lines (printed as text, position
 * and ARGB colour) and the saved config file. Every test begins with the config file deleted, so
 * settings come only from what the test writes or from defaults. The payload test instead
 * round-trips one value through the codec and the stub buffer.
 */
package com.jallelin.thundercountdown;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.file.*;

import net.fabricmc.loader.Main;
import net.minecraft.network.FriendlyByteBuf;

import org.junit.jupiter.api.*;

class ThunderCountdownTest {
    /**
     * Relative to the working directory, so tests can seed the file before a start and read it
     * after.
     */
    static final Path CONFIG = Path.of("config/thunder-countdown.json");
    /**
     * The tail of the HUD output while it rains without thunder: the rain line's position and
     * colour, then a thunder line reading unknown.
     */
    static final String RAINING = " (5, 5) #FFAAAAFF\nThunder: unknown (5, 16) #FFFFEE99\n";

    // The start as a user runs it, in target/.
    static String start(String... commands) throws Exception {
        // Standard output is captured and standard error joined into it; both are put back
        // afterwards so later output reaches the console again.
        PrintStream out = System.out, err = System.err;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        // The commands become one input, one per line; the console game reads until this stream
        // ends, so main returns after the last command.
        System.setIn(new ByteArrayInputStream(String.join("\n", commands).getBytes()));
        System.setOut(new PrintStream(buf, true));
        System.setErr(System.out);
        Main.main(null);
        System.setOut(out);
        System.setErr(err);
        return buf.toString();
    }

    @BeforeEach
    void defaultConfig() throws IOException {
        // With no file, the start writes the default config.
        Files.deleteIfExists(CONFIG);
    }

    @Test
    void payloadCrossesAsTenBytes() {
        // Two ints and two booleans, at 4 and 1 bytes each in the stub buffer, make the expected
        // 10; decoding must give an equal payload.
        WeatherDataPayload payload = new WeatherDataPayload(580, -1, true, false);
        FriendlyByteBuf buf = new FriendlyByteBuf();
        WeatherDataPayload.CODEC.encode(buf, payload);
        assertEquals(10, buf.readableBytes());
        assertEquals(payload, WeatherDataPayload.CODEC.decode(buf));
    }

    // The other dimension, where it never rains, sends nothing; a new world is read afresh.
    @Test
    void serverPushesWeatherToHud() throws Exception {
        // Each tick count comes off the last set time at 20 ticks a second: rain 600-20=580 is
        // 29s, thunder 1300-40=1260 is 1m 3s, clear 75020-20=75000 is 1h 2m 30s, rain 20-20=0 is
        // now, and after join rain 1000-20=980 is 49s.
        String out = start("weather rain 600", "tick 20", "weather thunder 1300", "tick 40", "weather clear 75020", "tick 20",
                "weather rain 20", "tick 20", "fly", "join", "weather rain 1000", "tick 20");
        assertTrue(out.contains("[ThunderCountdown] Initialized.\nRain ends in: 29s" + RAINING + """
                Rain ends in: 1m 3s (5, 5) #FFAAAAFF
                Thunder ends in: 1m 3s (5, 16) #FFFFDD55
                Rain in: 1h 2m 30s (5, 5) #FF88CCFF
                Rain ends in: now""" + RAINING + "Unknown command: fly\nRain ends in: 49s" + RAINING), out);
        // 8965375 is 0x88CCFF, the #FF88CCFF of the clear-weather line, written as a default
        // because the test started with no file.
        assertTrue(Files.readString(CONFIG).contains("\"rainClearColor\": 8965375"));
    }

    @Test
    void hudHidesWithDebugScreenNoWorldOrNoTime() throws Exception {
        // '(5, ' matches any HUD text drawn at x 5, so none of these steps may print a countdown.
        assertFalse(start("weather rain 600", "f3", "tick 20", "f3", "leave", "tick 20", "join", "tick 5",
                "weather clear 16", "tick 15").contains("(5, "));
    }

    @Test
    void configHidesRainAndSetsColour() throws Exception {
        // 2131899478 is 0x7F123456; the line prints #FF123456, so its top byte shows as FF, and no
        // rain line appears.
        Files.writeString(CONFIG, "{\"showRain\": false, \"thunderActiveColor\": 2131899478}");
        assertTrue(start("weather thunder 1300", "tick 20").endsWith(".\nThunder ends in: 1m 4s (5, 16) #FF123456\n"));
    }

    // Closing saves the whole config.
    @Test
    void modMenuOpensConfigScreen() throws Exception {
        Files.writeString(CONFIG, "{\"showThunder\": false}");
        // The first close saves and returns to Mod Menu's screen; the second close shuts that
        // screen too.
        String out = start("weather rain 600", "menu", "tick 20", "close", "tick 20", "close", "tick 20");
        // The screen lists each config field under its lang label: thunder keeps the seeded false,
        // the rest their defaults.
        assertTrue(out.contains(".\nThunder Countdown\n  Show rain: true\n  Show thunder: false\n  Rain in colour: 8965375\n"), out);
        // Nothing prints between the screen listing and the last line, so the two earlier ticks,
        // run with a screen open, draw nothing; 600-60=540 ticks is 27s.
        assertTrue(out.endsWith("colour: 16768341\nRain ends in: 27s (5, 5) #FFAAAAFF\n"), out);
        // The seeded file lacked rainClearColor, so this shows that closing wrote the defaults
        // too.
        assertTrue(Files.readString(CONFIG).contains("\"rainClearColor\": 8965375"));
    }
}
