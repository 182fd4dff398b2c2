package com.g3n.cabinvalley;

import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

/** Starts the stand-in game from the README's start, types the commands and returns what it printed. */
public final class Game {

    public static String play(Path gameDir, List<String> modDirs, String... commands) throws Exception {
        List<String> cmd = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-Dfabric.gameDir=" + gameDir, "-cp", System.getProperty("java.class.path"),
                "net.fabricmc.loader.impl.FabricLoaderImpl"));
        cmd.addAll(modDirs);
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        p.getOutputStream().write(String.join("\n", commands).getBytes(StandardCharsets.UTF_8));
        p.getOutputStream().close();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        p.waitFor();
        return out;
    }

    public static String play(Path gameDir, String... commands) throws Exception {
        return play(gameDir, List.of(), commands);
    }
}
