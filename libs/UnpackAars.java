/*
 * Opens each AAR in target/aars in file-name order and spreads its contents over the build:
 * entries of its jars are copied into target/classes, files below res/ are rewritten where needed
 * and copied under target/aar-res, and each AAR with a non-empty R.txt adds its manifest package
 * to a sorted set. Service files gathered from every jar are written only after all AARs are read.
 * Two text files are left for Prepare: the colon-joined package list and one resource folder per
 * line.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Unpacks the AARs that maven-dependency-plugin copied to target/aars: every classes.jar and
 * libs/*.jar goes into target/classes (META-INF/services files are joined), each res folder into
 * target/aar-res/NAME (rewritten where Debian's aapt can't read it), and the packages whose R.txt
 * holds resources into target/aar-packages.txt, for aapt's --extra-packages.
 * Run: java UnpackAars.java TARGET
 */
public class UnpackAars {
    /**
     * A self-closing <id name="..."/> tag; rewrite turns it into the <item type="id"> form.
     */
    static final Pattern ID = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*/>");
    static final Pattern LSTAR = Pattern.compile("\\s*(android|app):lStar=\"[^\"]*\"");
    static final Pattern LSTAR_ATTR = Pattern.compile("<attr\\s+name=\"android:lStar\"\\s*/>");
    static final Pattern PACKAGE = Pattern.compile("package=\"([^\"]+)\"");
    /**
     * Example: res/values-v31/values.xml and res/drawable-v30-night/x.xml match,
     * res/values-v21/values.xml does not, as the level must be two digits starting with 3 to 9.
     */
    static final Pattern NEWER_THAN_29 = Pattern.compile("^res/[^/]*-v(3\\d|[4-9]\\d)(-[^/]*)?/");
    /**
     * Only a value of digits and dots ending in %, such as 50%, counts as a fraction.
     */
    static final Pattern FRACTION = Pattern.compile("<dimen\\s+name=\"([^\"]+)\">([0-9.]+%)</dimen>");
    static final Pattern FONT = Pattern.compile("<font\\s+name=\"[^\"]*\">[^<]*</font>");
    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\">([^<]*)</macro>");
    /**
     * Matches only when format comes before name inside the tag.
     */
    static final Pattern ANDROID_ATTR_FORMAT = Pattern.compile("<attr\\s+format=\"[^\"]*\"\\s+name=\"(android:[^\"]+)\"");

    public static void main(String[] args) throws IOException {
        Path target = Paths.get(args[0]);
        Path classes = target.resolve("classes");
        Path resRoot = target.resolve("aar-res");
        Files.createDirectories(classes);
        // Keyed by entry path, such as META-INF/services/X; sorted so the files are written in a
        // fixed order.
        Map<String, StringBuilder> services = new TreeMap<>();
        // A package named by two AARs is kept once, and the list stays sorted.
        Set<String> packages = new TreeSet<>();
        List<String> resDirs = new ArrayList<>();
        File[] aars = target.resolve("aars").toFile().listFiles((d, n) -> n.endsWith(".aar"));
        // Sorting fixes the order, so when two AARs hold the same class path, the copy from the
        // later name is the one left, as Files.write overwrites.
        Arrays.sort(aars);
        for (File aar : aars) {
            String name = aar.getName().replaceAll("\\.aar$", "");
            boolean hasRes = false;
            try (ZipFile zip = new ZipFile(aar)) {
                // Macros are gathered from all values files of this AAR before any file is
                // rewritten, so a file may use a macro declared in an entry that comes later; the
                // map is new for each AAR.
                Map<String, String> macros = new HashMap<>();
                for (ZipEntry e : Collections.list(zip.entries()))
                    if (e.getName().startsWith("res/values") && e.getName().endsWith(".xml")) {
                        Matcher m = MACRO.matcher(new String(zip.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8));
                        while (m.find()) macros.put("@macro/" + m.group(1), m.group(2).strip());
                    }
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (e.isDirectory()) continue;
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        unjar(zip.getInputStream(e), classes, services);
                    } else if (n.startsWith("res/") && !NEWER_THAN_29.matcher(n).find()) {
                        byte[] data = zip.getInputStream(e).readAllBytes();
                        // Only XML is rewritten; other resource files are copied byte for byte.
                        if (n.endsWith(".xml")) data = rewrite(new String(data, StandardCharsets.UTF_8), macros).getBytes(StandardCharsets.UTF_8);
                        // The output keeps the entry's own path, so the folder to hand to aapt is
                        // NAME/res.
                        Path out = resRoot.resolve(name).resolve(n);
                        Files.createDirectories(out.getParent());
                        Files.write(out, data);
                        hasRes = true;
                    } else if (n.equals("R.txt") && e.getSize() != 0) {
                        ZipEntry m = zip.getEntry("AndroidManifest.xml");
                        Matcher p = PACKAGE.matcher(new String(zip.getInputStream(m).readAllBytes(), StandardCharsets.UTF_8));
                        if (p.find()) packages.add(p.group(1));
                    }
                }
            }
            // Listed only when at least one file was written, so an AAR whose resources all sit in
            // API 30+ folders is not passed to aapt.
            if (hasRes) resDirs.add(resRoot.resolve(name).resolve("res").toAbsolutePath().toString());
        }
        // Each file now holds the lines of every jar that had it.
        for (Map.Entry<String, StringBuilder> s : services.entrySet()) {
            Path out = classes.resolve(s.getKey());
            Files.createDirectories(out.getParent());
            Files.writeString(out, s.getValue());
        }
        // Colon-joined, as Prepare appends its own package with a colon; an empty string when no
        // AAR qualified.
        Files.writeString(target.resolve("aar-packages.txt"), String.join(":", packages));
        Files.write(target.resolve("aar-res-dirs.txt"), resDirs);
        System.out.println("unpacked " + aars.length + " AARs, " + resDirs.size() + " with resources");
    }

    /** What Debian's aapt can't read: <id/> tags, android:lStar, <font> and <macro> values (a macro
     *  is aapt2's text substitution: done here), formats given again for android: attrs, fractions in <dimen>, ids used
     *  before the line that declares them. Folders for API 30 and up are left out: the framework
     *  that aapt links against is API 29's. */
    static String rewrite(String xml, Map<String, String> macros) {
        xml = ID.matcher(xml).replaceAll("<item type=\"id\" name=\"$1\"/>");
        xml = FONT.matcher(xml).replaceAll("");
        xml = MACRO.matcher(xml).replaceAll("");
        // Each round replaces every known macro; a macro whose value names another one is resolved
        // in the next round, up to three levels deep, and anything deeper stays as it is.
        for (int i = 0; i < 3 && xml.contains("@macro/"); i++)
            for (Map.Entry<String, String> m : macros.entrySet()) xml = xml.replace(m.getKey(), m.getValue());
        // Turning each @id/ reference into @+id/ makes the reference declare the id itself, so the
        // declaring line no longer has to come first.
        xml = xml.replace("\"@id/", "\"@+id/");
        // Example: <dimen name="x">50%</dimen> becomes <item name="x" type="dimen">50%</item>.
        xml = FRACTION.matcher(xml).replaceAll("<item name=\"$1\" type=\"dimen\">$2</item>");
        xml = ANDROID_ATTR_FORMAT.matcher(xml).replaceAll("<attr name=\"$1\"");
        // Removes the attribute with the whitespace before it, as in an item's
        // android:lStar="0.5"; Prepare adds the styleable index back to R.
        xml = LSTAR.matcher(xml).replaceAll("");
        return LSTAR_ATTR.matcher(xml).replaceAll("");
    }

    static void unjar(InputStream in, Path classes, Map<String, StringBuilder> services) throws IOException {
        ZipInputStream jar = new ZipInputStream(in);
        for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
            String n = e.getName();
            // Each jar's manifest and signature files are not copied, so the jars don't write them
            // over each other in the shared folder.
            if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.matches("META-INF/[^/]+\\.(SF|RSA|DSA)")) continue;
            // On a ZipInputStream this reads only to the end of the current entry.
            byte[] data = jar.readAllBytes();
            if (n.startsWith("META-INF/services/")) {
                // A newline after each jar's content keeps its last line from running into the
                // next jar's first.
                services.computeIfAbsent(n, k -> new StringBuilder()).append(new String(data, StandardCharsets.UTF_8)).append('\n');
                continue;
            }
            if (n.endsWith(".class")) data = jetify(data);
            Path out = classes.resolve(n);
            Files.createDirectories(out.getParent());
            Files.write(out, data);
        }
    }

    /** What Gradle's jetifier does for the one support class that a served AAR still uses
     *  (thoughtbot expandablerecyclerview 1.0 extends android.support's RecyclerView): the names
     *  in the class file's constant pool move to androidx. */
    static final String SUPPORT_RECYCLERVIEW = "android/support/v7/widget/RecyclerView";

    /**
     * Rewrites the class file's constant pool in place: entries are read in order and copied, and
     * only string entries are changed, so every index into the pool stays the same.
     */
    static byte[] jetify(byte[] data) throws IOException {
        // ISO_8859_1 maps each byte to one char, so the ASCII name is found in the raw bytes;
        // class files without it are returned untouched.
        if (!new String(data, StandardCharsets.ISO_8859_1).contains(SUPPORT_RECYCLERVIEW)) return data;
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
        // Room for the longer names: each renamed occurrence is three bytes longer; the stream
        // grows if needed.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream(data.length + 256);
        DataOutputStream out = new DataOutputStream(bytes);
        // The magic number, then minor and major version, copied as they are.
        out.writeInt(in.readInt());
        out.writeInt(in.readInt());
        // constant_pool_count; entries are numbered 1 to count-1, so the loop starts at 1.
        int count = in.readUnsignedShort();
        out.writeShort(count);
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                // Tag 1 is a string stored in modified UTF-8 with a two-byte length, the format
                // readUTF and writeUTF use, so the new length is written for it; names such as
                // RecyclerView$ViewHolder inside descriptors are renamed too.
                case 1 -> out.writeUTF(in.readUTF().replace(SUPPORT_RECYCLERVIEW, "androidx/recyclerview/widget/RecyclerView"));
                case 7, 8, 16, 19, 20 -> out.write(in.readNBytes(2));
                case 15 -> out.write(in.readNBytes(3));
                case 3, 4, 9, 10, 11, 12, 17, 18 -> out.write(in.readNBytes(4));
                // Long and double entries take two pool slots, so the next index is skipped.
                case 5, 6 -> { out.write(in.readNBytes(8)); i++; }
                // An unknown tag has no known length, so the rest of the pool could not be copied.
                default -> throw new IOException("constant pool tag " + tag);
            }
        }
        // What follows the pool only refers to pool indices, which are unchanged, so it is copied
        // as is.
        in.transferTo(out);
        return bytes.toByteArray();
    }
}
