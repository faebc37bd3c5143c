import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;

/**
 * Runs before the compilers: lays target/src, a tree of links to the files of src/main/java that
 * the build compiles (all but those that kept-out.txt names), then makes R with Debian's aapt
 * from src/main/res and the AARs' res (unpacked by libs), and the resource package target/app.ap_
 * that Robolectric loads.
 * Run: java Prepare.java ROOT TARGET LIBS_TARGET
 */
public class Prepare {
    public static void main(String[] args) throws Exception {
        Path root = Paths.get(args[0]).toAbsolutePath().normalize();
        Path target = Paths.get(args[1]).toAbsolutePath();
        Path libs = Paths.get(args[2]).toAbsolutePath();
        linkSources(root, target.resolve("src"));
        aapt(root, target, libs);
    }

    /** kept-out.txt: a path under src/main/java a line (a folder ends in /), then why; a line
     *  starting with + takes a path back in. The longest path that matches decides. */
    static void linkSources(Path root, Path out) throws IOException {
        Map<String, Boolean> rules = new HashMap<>();
        for (String line : Files.readAllLines(root.resolve("kept-out.txt"))) {
            line = line.strip();
            if (line.isEmpty() || line.startsWith("#")) continue;
            boolean in = line.startsWith("+");
            String path = line.substring(in ? 1 : 0).split("\\s+")[0];
            rules.put(path, in);
        }
        deleteTree(out);
        Path src = root.resolve("src/main/java");
        int kept = 0, out_ = 0;
        try (Stream<Path> files = Files.walk(src)) {
            for (Path f : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                String rel = src.relativize(f).toString().replace('\\', '/');
                if (!rel.endsWith(".kt") && !rel.endsWith(".java")) continue;
                String best = null;
                for (String r : rules.keySet())
                    if ((rel.equals(r) || (r.endsWith("/") && rel.startsWith(r))) && (best == null || r.length() > best.length())) best = r;
                if (best != null && !rules.get(best)) { out_++; continue; }
                Path link = out.resolve(rel);
                Files.createDirectories(link.getParent());
                Files.createSymbolicLink(link, f);
                kept++;
            }
        }
        System.out.println("sources: " + kept + " in the build, " + out_ + " kept out (kept-out.txt)");
    }

    static void aapt(Path root, Path target, Path libs) throws Exception {
        Path gen = target.resolve("generated-sources/r");
        deleteTree(gen);
        Files.createDirectories(gen);
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", root.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", "/usr/share/android-framework-res/framework-res.apk",
                "-J", gen.toString(), "-F", target.resolve("app.ap_").toString(),
                "-S", root.resolve("src/main/res").toString()));
        for (String dir : Files.readAllLines(libs.resolve("aar-res-dirs.txt"))) {
            if (!dir.isBlank()) { cmd.add("-S"); cmd.add(dir); }
        }
        if (Files.isDirectory(root.resolve("src/main/assets"))) {
            cmd.add("-A"); cmd.add(root.resolve("src/main/assets").toString());
        }
        String packages = Files.readString(libs.resolve("aar-packages.txt")).strip();
        // The com.sydalio library code in src/main/java reads its own R (com.sydalio.android.R).
        packages = packages.isEmpty() ? "com.sydalio.android" : packages + ":com.sydalio.android";
        cmd.add("--extra-packages"); cmd.add(packages);
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        // This aapt doesn't know android:lStar (API 31): UnpackAars dropped it, R gets it back.
        try (Stream<Path> files = Files.walk(gen)) {
            for (Path r : (Iterable<Path>) files.filter(f -> f.getFileName().toString().equals("R.java"))::iterator) {
                String s = Files.readString(r, StandardCharsets.UTF_8);
                String fixed = addLStar(s);
                if (!fixed.equals(s)) Files.writeString(r, fixed, StandardCharsets.UTF_8);
            }
        }
    }

    static final Pattern CSL = Pattern.compile("(public static final int\\[\\] ColorStateListItem = \\{)([^}]*)\\}");
    static final Pattern CSL_INDEX = Pattern.compile("public static final int ColorStateListItem_(\\w+) = (\\d+);");

    /** Puts android:lStar back into the ColorStateListItem styleable, in id order, as the
     *  libraries' bytecode reads R.styleable.ColorStateListItem_android_lStar. */
    static String addLStar(String s) {
        Matcher m = CSL.matcher(s);
        if (!m.find() || s.contains("ColorStateListItem_android_lStar")) return s;
        List<Integer> ids = new ArrayList<>();
        for (String v : m.group(2).split(",")) if (!v.isBlank()) ids.add(Integer.parseUnsignedInt(v.strip().substring(2), 16));
        int at = 0;
        while (at < ids.size() && Integer.compareUnsigned(ids.get(at), 0x01010647) < 0) at++;
        ids.add(at, 0x01010647);
        String array = ids.stream().map(i -> String.format("0x%08x", i)).collect(Collectors.joining(", "));
        s = s.substring(0, m.start()) + m.group(1) + "\n            " + array + "\n        }" + s.substring(m.end());
        final int pos = at;
        Matcher i = CSL_INDEX.matcher(s);
        StringBuilder out = new StringBuilder();
        while (i.find()) {
            int n = Integer.parseInt(i.group(2));
            i.appendReplacement(out, "public static final int ColorStateListItem_" + i.group(1) + " = " + (n >= pos ? n + 1 : n) + ";");
        }
        i.appendTail(out);
        return out.toString().replace("public static final int ColorStateListItem_alpha",
                "public static final int ColorStateListItem_android_lStar = " + pos + ";\n        public static final int ColorStateListItem_alpha");
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir, LinkOption.NOFOLLOW_LINKS)) return;
        try (Stream<Path> files = Files.walk(dir)) {
            for (Path f : files.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }
}
