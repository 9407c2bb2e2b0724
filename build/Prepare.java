/*
 * Prepares an Android app's sources, classes and packaged resources so that a plain Java compiler
 * and a JVM test run can build and test it without the Android build plugin. main sets the static
 * base and target paths first, and every later step resolves its paths from them. The steps share
 * state through files under target: each AAR's files.txt lists the class files extraction put in
 * target/classes, and copySources wipes src-in before packageResources writes the generated R
 * classes into it. Resource ids come from the app's existing R.java, so aapt is made to hand out
 * those numbers, and anim and attr type ids are exchanged afterwards in the binary package and in
 * R.txt.
 */
import java.io.*;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step run by Maven in generate-sources (java build/Prepare.java BASEDIR):
 * 1. extracts each AAR in target/aars (classes.jar, libs/*.jar into target/classes, or target/test-classes
 *    for androidx.test AARs; res/, R.txt and package name into target/aar/NAME);
 * 2. copies src/main/java and stubs/java into target/src-in, leaving out the files named in
 *    build/not-compiling.txt;
 * 3. packages src/main/res with the libraries' resources by aapt into target/resources.ap_, pinning every
 *    resource whose name stands in com/lorvetro/app/R.java to its number there, and writes the R classes of
 *    the libraries and of the project's modules that have none, and Robolectric's test_config.properties.
 */
public class Prepare {
  static Path base, target;
  /**
   * Passed to aapt as the include package and dumped once by frameworkAttrs; library resources are
   * rewritten to what this package defines.
   */
  static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
  /** Project modules whose R class is made from the app's own resources. */
  static final String[] MODULE_R = {"com.solnotra.sdk.auth", "com.solnotra.sdk.magazine", "com.razorpay", "in.renbetix.portfolio_tracker_sdk"};
  static final Set<String> FILE_TYPES = Set.of("anim", "animator", "color", "drawable", "font", "interpolator",
      "layout", "menu", "mipmap", "navigation", "raw", "transition", "xml");

  /**
   * extractAars must run before removeStaleClasses, which keeps only the paths listed in the
   * files.txt lists that extraction writes; copySources must run before packageResources, since
   * copySources deletes src-in and writeR then puts the R classes into it.
   */
  public static void main(String[] args) throws Exception {
    base = Paths.get(args[0]).toAbsolutePath();
    target = base.resolve("target");
    List<Lib> libs = extractAars();
    removeStaleClasses();
    copySources();
    packageResources(libs);
  }

  /**
   * rtxt is null when the AAR has a res folder but no non-empty R.txt; such a library's resources
   * are still packaged, but no R class is written for it.
   */
  record Lib(String name, String pkg, Path res, Path rtxt) {}

  // ---------- 1. AARs ----------
  static List<Lib> extractAars() throws IOException {
    Path aars = target.resolve("aars");
    List<Lib> libs = new ArrayList<>();
    if (!Files.isDirectory(aars)) return libs;
    List<Path> files;
    // Sorting by file name fixes the library order, which matters later because dedupeAttrs keeps
    // an attr definition from the first library that gives it.
    try (Stream<Path> s = Files.list(aars)) { files = s.filter(p -> p.toString().endsWith(".aar")).sorted().toList(); }
    for (Path aar : files) {
      String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
      Path dir = target.resolve("aar").resolve(name);
      // AARs named androidx.test* put their classes on the test classpath and, by the continue
      // further down, yield no Lib.
      boolean test = name.startsWith("androidx.test");
      Path classes = target.resolve(test ? "test-classes" : "classes");
      Path marker = dir.resolve(".extracted");
      // The marker is written only after every entry is copied, so an interrupted extraction is
      // redone on the next run instead of being taken as complete.
      if (!Files.exists(marker)) {
        Files.createDirectories(dir);
        // files.txt is emptied before unjar appends to it, so a re-extracted AAR lists only what
        // it put into the classes folder this time.
        Files.write(dir.resolve("files.txt"), List.of());
        try (ZipFile zip = new ZipFile(aar.toFile())) {
          for (ZipEntry e : Collections.list(zip.entries())) {
            String n = e.getName();
            if (e.isDirectory()) continue;
            if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
              try (InputStream in = zip.getInputStream(e)) { unjar(in, classes, dir.resolve("files.txt")); }
            } else if (n.startsWith("res/") || n.equals("R.txt") || n.equals("AndroidManifest.xml")) {
              Path out = dir.resolve(n);
              Files.createDirectories(out.getParent());
              try (InputStream in = zip.getInputStream(e)) { Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING); }
            }
          }
        }
        Files.writeString(marker, "");
      }
      if (test) continue;
      Path manifest = dir.resolve("AndroidManifest.xml");
      String pkg = null;
      if (Files.exists(manifest)) {
        // Takes the first package="..." in the manifest text; without a manifest or a match pkg
        // stays null and the AAR adds no Lib.
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        if (m.find()) pkg = m.group(1);
      }
      Path rtxt = dir.resolve("R.txt");
      // A non-empty R.txt makes a library with an R class; a bare res folder makes one whose
      // resources are merged but which gets no R class.
      if (pkg != null && Files.exists(rtxt) && Files.size(rtxt) > 0) libs.add(new Lib(name, pkg, dir.resolve("res"), rtxt));
      else if (pkg != null && Files.isDirectory(dir.resolve("res"))) libs.add(new Lib(name, pkg, dir.resolve("res"), null));
    }
    return libs;
  }

  /** Deletes from target/classes what no AAR put there: classes of sources since left out or removed. */
  static void removeStaleClasses() throws IOException {
    // Every file in target/classes that no files.txt lists is deleted, including classes compiled
    // from sources on an earlier run, so the next compile starts from the AAR classes alone.
    Path classes = target.resolve("classes");
    if (!Files.isDirectory(classes)) return;
    Set<String> keep = new HashSet<>();
    // Depth 2 reaches exactly target/aar/NAME/files.txt.
    try (Stream<Path> s = Files.walk(target.resolve("aar"), 2)) {
      for (Path f : s.filter(p -> p.getFileName().toString().equals("files.txt")).toList()) keep.addAll(Files.readAllLines(f));
    }
    try (Stream<Path> s = Files.walk(classes)) {
      for (Path p : s.filter(Files::isRegularFile).toList()) if (!keep.contains(classes.relativize(p).toString())) Files.delete(p);
    }
  }

  static void unjar(InputStream in, Path out, Path list) throws IOException {
    List<String> names = new ArrayList<>();
    // The ZipInputStream is not closed here; the caller's try closes the underlying entry stream.
    ZipInputStream zin = new ZipInputStream(in);
    for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
      String n = e.getName();
      // Skipped are directories, module-info.class, multi-release versions and all of META-INF
      // except .kotlin_module files and META-INF/services entries.
      if (e.isDirectory() || n.equals("module-info.class") || n.startsWith("META-INF/versions/")
          || (n.startsWith("META-INF/") && !n.endsWith(".kotlin_module") && !n.startsWith("META-INF/services/"))) continue;
      Path p = out.resolve(n);
      Files.createDirectories(p.getParent());
      // Copies to the end of the current entry only; a same-named entry from a later jar replaces
      // an earlier one on disk.
      Files.copy(zin, p, StandardCopyOption.REPLACE_EXISTING);
      names.add(n);
    }
    Files.write(list, names, StandardOpenOption.CREATE, StandardOpenOption.APPEND);
  }

  // ---------- 2. sources ----------
  static void copySources() throws IOException {
    Path out = target.resolve("src-in");
    // src-in is rebuilt from scratch, so a source newly named in not-compiling.txt or removed from
    // src/main/java does not linger there.
    deleteTree(out);
    Set<String> skip = new HashSet<>();
    Path list = base.resolve("build/not-compiling.txt");
    // Each non-blank line not starting with # is trimmed and taken as a path relative to a source
    // root, such as com/x/Foo.java, and is skipped in both roots.
    if (Files.exists(list)) for (String l : Files.readAllLines(list)) if (!l.isBlank() && !l.startsWith("#")) skip.add(l.trim());
    // stubs/java is copied second, so a file at the same relative path there replaces the one from
    // src/main/java.
    for (String root : new String[] {"src/main/java", "stubs/java"}) {
      Path src = base.resolve(root);
      if (!Files.isDirectory(src)) continue;
      try (Stream<Path> s = Files.walk(src)) {
        for (Path p : s.filter(Files::isRegularFile).toList()) {
          String rel = src.relativize(p).toString();
          if (skip.contains(rel)) continue;
          Path dst = out.resolve(rel);
          Files.createDirectories(dst.getParent());
          Files.copy(p, dst, StandardCopyOption.REPLACE_EXISTING);
        }
      }
    }
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) {
      // Reverse path order visits children before their parents, so each directory is already
      // empty when it is deleted.
      for (Path q : s.sorted(Comparator.reverseOrder()).toList()) Files.delete(q);
    }
  }

  // ---------- 3. resources ----------
  /** R.java's field name as a resource name: each upper-case letter X becomes _x. */
  static String resName(String field) {
    StringBuilder b = new StringBuilder();
    // For example textColorHint becomes text_color_hint; digits and underscores pass through
    // unchanged.
    for (char c : field.toCharArray()) b.append(Character.isUpperCase(c) ? "_" + Character.toLowerCase(c) : String.valueOf(c));
    return b.toString();
  }

  static void packageResources(List<Lib> libs) throws Exception {
    // Read first because sanitize measures every library attribute and reference against this set.
    Set<String> frameworkAttrs = frameworkAttrs();
    Path clean = target.resolve("aar-res");
    List<Path> libRes = new ArrayList<>();
    for (Lib lib : libs) {
      Path out = clean.resolve(lib.name());
      // The rewritten copy is rebuilt each run so output from an earlier run cannot survive a
      // change to sanitize or to the AAR.
      deleteTree(out);
      Files.createDirectories(out);
      sanitize(lib.res(), out.resolve("res"), frameworkAttrs);
      // sanitize writes nothing for a library without res, so that library is left off the aapt
      // command.
      if (Files.isDirectory(out.resolve("res"))) libRes.add(out.resolve("res"));
    }
    // pins from the given R.java
    Map<String, Map<String, Integer>> given = givenR();
    Path gen = target.resolve("res-gen");
    deleteTree(gen);
    Files.createDirectories(gen.resolve("values"));
    Path ownRes = base.resolve("src/main/res");
    Map<String, Set<String>> defined = defined(ownRes);
    StringBuilder ids = new StringBuilder("<resources>\n");
    StringBuilder pub = new StringBuilder("<resources>\n");
    for (Map.Entry<String, Map<String, Integer>> t : given.entrySet()) {
      String type = t.getKey();
      // Styleable values are arrays and attribute indices, not resource ids, so they are not
      // pinned.
      if (type.equals("styleable")) continue;
      for (Map.Entry<String, Integer> e : t.getValue().entrySet()) {
        String name = resName(e.getKey());
        // Every id from R.java is declared in ids.xml, even one the own res never declares;
        // entries of any other type are pinned only when defined() finds that name in
        // src/main/res.
        if (type.equals("id")) ids.append("  <item type=\"id\" name=\"").append(name).append("\"/>\n");
        else if (!defined.getOrDefault(type, Set.of()).contains(name)) continue;
        // navigation graphs go to aapt as xml resources (see below), pinned to the navigation numbers
        String pinType = type.equals("navigation") ? "xml" : type;
        // R.java numbers are written in aapt's own layout, where anim sits at type 0x04: an anim
        // 0x7f010003 is pinned as 0x7f040003, and swapTypesInApk later turns it back into
        // 0x7f010003.
        pub.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", pinType, name, swapId(e.getValue())));
      }
    }
    // res-gen is the first -S folder on the aapt command, so these declarations and pins are read
    // with the resources.
    Files.writeString(gen.resolve("values/ids.xml"), ids.append("</resources>\n"));
    Files.writeString(gen.resolve("values/public.xml"), pub.append("</resources>\n"));

    Path manifest = base.resolve("src/main/AndroidManifest.xml");
    Path assets = target.resolve("assets");
    Files.createDirectories(assets);
    if (Files.isDirectory(base.resolve("src/main/assets"))) copyTree(base.resolve("src/main/assets"), assets);
    Path apk = target.resolve("resources.ap_");
    Path symbols = target.resolve("symbols");
    Files.createDirectories(symbols);
    // -J and --output-text-symbols both go to target/symbols; only its R.txt is read below.
    List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "--auto-add-overlay", "--no-version-vectors",
        "-M", manifest.toString(), "-I", FRAMEWORK, "-A", assets.toString(), "-F", apk.toString(),
        "--output-text-symbols", symbols.toString(), "-J", symbols.toString(), "-S", gen.toString()));
    // aapt1 knows no res/navigation: the graphs go in as xml resources that take the navigation numbers
    // (R.java's xml type is empty, so the xml type gets the navigation type id); NavInflater reads them alike.
    Path ownForAapt = ownRes;
    // aapt is given a copy of the own res without navigation, while the graphs go to res-gen/xml,
    // where the pinType mapping above gives them the navigation numbers.
    if (Files.isDirectory(ownRes.resolve("navigation"))) {
      ownForAapt = target.resolve("res-own");
      deleteTree(ownForAapt);
      copyTree(ownRes, ownForAapt);
      deleteTree(ownForAapt.resolve("navigation"));
      copyTree(ownRes.resolve("navigation"), gen.resolve("xml"));
    }
    // Own resources come after res-gen and before every library folder on the command.
    if (Files.isDirectory(ownRes)) cmd.addAll(List.of("-S", ownForAapt.toString()));
    for (Path r : libRes) cmd.addAll(List.of("-S", r.toString()));
    Process p = new ProcessBuilder(cmd).inheritIO().start();
    // A failing aapt stops the build before R classes or the test configuration are written.
    if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
    swapTypesInApk(apk);

    Map<String, String> symbolLines = new LinkedHashMap<>();
    // Lines look like "int anim fade_in 0x7f040000"; swapHex turns aapt's numbers back into the
    // swapped layout, and the map keeps aapt's order keyed by type and name, a later duplicate
    // replacing an earlier one.
    for (String l : Files.readAllLines(symbols.resolve("R.txt"))) {
      l = swapHex(l);
      String[] f = l.split(" ", 4);
      symbolLines.put(f[1] + " " + f[2], l);
    }
    Path rOut = target.resolve("src-in");
    // A TreeMap writes the packages in name order, and libraries that share a package are merged
    // into one list.
    Map<String, List<String>> byPkg = new TreeMap<>();
    for (Lib lib : libs) {
      if (lib.rtxt() == null) continue;
      List<String> lines = byPkg.computeIfAbsent(lib.pkg(), k -> new ArrayList<>());
      for (String l : Files.readAllLines(lib.rtxt())) {
        String[] f = l.split(" ", 4);
        // Lines with fewer than three fields, such as blank ones, carry no type and name and are
        // dropped.
        if (f.length < 3) continue;
        // A library symbol takes aapt's final line for the same type and name; if aapt has none,
        // the library's own line with its own numbers is kept.
        String fin = symbolLines.get(f[1] + " " + f[2]);
        lines.add(fin != null ? fin : l);
      }
    }
    List<String> own = new ArrayList<>();
    for (String l : symbolLines.values()) {
      String[] f = l.split(" ", 4);
      String type = f[1], name = f[2];
      // Styleable lines are own when their name equals a declared styleable or extends it with an
      // underscore: a declared MyView claims MyView and MyView_color.
      boolean isOwn = type.equals("styleable") ? defined.getOrDefault("styleable", Set.of()).stream().anyMatch(s -> name.equals(s) || name.startsWith(s + "_"))
          : defined.getOrDefault(type, Set.of()).contains(name);
      if (isOwn) own.add(l);
    }
    // Every listed module package gets the same list of own symbols, replacing any library list
    // that came under the same package name.
    for (String m : MODULE_R) byPkg.put(m, own);
    // Each R.java lands in src-in at the package path, overwriting a copied source R.java of the
    // same package.
    for (Map.Entry<String, List<String>> e : byPkg.entrySet()) writeR(rOut, e.getKey(), e.getValue());

    // Written under test-classes so the properties file is on the test classpath and points the
    // test run at the packaged apk, manifest, assets and the app's package.
    Path cfg = target.resolve("test-classes/com/android/tools/test_config.properties");
    Files.createDirectories(cfg.getParent());
    Files.writeString(cfg, "android_resource_apk=" + apk + "\nandroid_merged_manifest=" + manifest
        + "\nandroid_merged_assets=" + assets + "\nandroid_custom_package=com.lorvetro.app\n");
  }

  /**
   * Files already in the destination are replaced, and files present only there are kept.
   */
  static void copyTree(Path from, Path to) throws IOException {
    try (Stream<Path> s = Files.walk(from)) {
      for (Path p : s.filter(Files::isRegularFile).toList()) {
        Path d = to.resolve(from.relativize(p).toString());
        Files.createDirectories(d.getParent());
        Files.copy(p, d, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  static void writeR(Path out, String pkg, List<String> lines) throws IOException {
    Map<String, StringBuilder> types = new TreeMap<>();
    Set<String> seen = new HashSet<>();
    for (String l : lines) {
      String[] f = l.split(" ", 4);
      // Lines with fewer than four fields are skipped, and only the first line for a type and name
      // is written, so duplicates from merged libraries cannot declare a field twice.
      if (f.length < 4 || !seen.add(f[1] + " " + f[2])) continue;
      // R.txt writes arrays as "{ 0x7f040001, 0x7f040002 }"; braces are stripped and added back,
      // so the Java initializer always has exactly one pair.
      String value = f[0].equals("int[]") ? "{ " + f[3].replaceAll("[{}]", "").trim() + " }" : f[3];
      // Fields are not final, so compiled code reads them at run time instead of inlining the
      // numbers.
      types.computeIfAbsent(f[1], k -> new StringBuilder()).append("    public static ").append(f[0]).append(' ')
          .append(f[2]).append(" = ").append(value).append(";\n");
    }
    StringBuilder b = new StringBuilder("/* Made by build/Prepare.java from the packaged resources. */\npackage " + pkg + ";\n\npublic final class R {\n");
    // One nested class per resource type, in type-name order from the TreeMap; fields keep the
    // order of the lines.
    for (Map.Entry<String, StringBuilder> t : types.entrySet())
      b.append("  public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("  }\n");
    b.append("}\n");
    Path file = out.resolve(pkg.replace('.', '/')).resolve("R.java");
    Files.createDirectories(file.getParent());
    Files.writeString(file, b);
  }

  /**
   * type -> field -> value of the given R classes: com/lorvetro/app/R.java first, then the modules' own
   * (com/solnotra/sdk/listen/R.java ...). A number already taken by an earlier name is not pinned again.
   */
  static Map<String, Map<String, Integer>> givenR() throws IOException {
    Map<String, Map<String, Integer>> r = new LinkedHashMap<>();
    Set<Integer> taken = new HashSet<>();
    Path src = base.resolve("src/main/java");
    // The app's R.java goes first so its names get their numbers before any module R.java; the
    // others follow in path order.
    List<Path> files = new ArrayList<>(List.of(src.resolve("com/lorvetro/app/R.java")));
    try (Stream<Path> s = Files.walk(src)) {
      s.filter(p -> p.getFileName().toString().equals("R.java") && !files.contains(p)).sorted().forEach(files::add);
    }
    Pattern cls = Pattern.compile("class (\\w+)"), field = Pattern.compile("public static int (\\w+) = (-?\\d+);");
    for (Path file : files) {
      String type = null;
      for (String l : Files.readAllLines(file)) {
        Matcher m = cls.matcher(l);
        // Each line with " class " switches the current type to the declared class name, so fields
        // that follow belong to that nested class.
        if (l.contains(" class ") && m.find()) type = m.group(1);
        // Only "public static int NAME = N;" lines match: int[] arrays and fields declared final
        // are not read.
        Matcher f = field.matcher(l);
        if (type == null || !f.find()) continue;
        int value = Integer.parseInt(f.group(2));
        // A number already taken goes to the first name only, e.g. a module R.java repeating one
        // of the app's numbers adds nothing; styleable indices such as 0 and 1 repeat in every
        // styleable and are exempt.
        if (!type.equals("styleable") && !taken.add(value)) continue;
        r.computeIfAbsent(type, k -> new LinkedHashMap<>()).put(f.group(1), value);
      }
    }
    return r;
  }

  /** Resources defined under the project's res folder: type -> names. */
  static Map<String, Set<String>> defined(Path res) throws IOException {
    Map<String, Set<String>> d = new HashMap<>();
    if (!Files.isDirectory(res)) return d;
    Pattern value = Pattern.compile("<(string-array|integer-array|string|color|dimen|style|bool|integer|array|plurals|attr|declare-styleable|fraction|drawable|item)\\b([^>]*?)\\bname=\"([^\"]+)\"([^>]*)>");
    Pattern itemType = Pattern.compile("type=\"(\\w+)\"");
    Pattern newId = Pattern.compile("@\\+id/(\\w+)");
    try (Stream<Path> s = Files.walk(res)) {
      for (Path p : s.filter(Files::isRegularFile).toList()) {
        // The folder name up to its first hyphen is the type, so drawable-hdpi gives drawable and
        // values-v21 gives values.
        String dir = p.getParent().getFileName().toString().split("-")[0];
        String file = p.getFileName().toString();
        // File resources are named by the file name before its first dot, so ic_back.9.png gives
        // ic_back.
        if (!dir.equals("values")) d.computeIfAbsent(dir, k -> new HashSet<>()).add(file.substring(0, file.indexOf('.') < 0 ? file.length() : file.indexOf('.')));
        if (!file.endsWith(".xml")) continue;
        String text = Files.readString(p);
        if (dir.equals("values")) {
          Matcher m = value.matcher(text);
          while (m.find()) {
            String tag = m.group(1), type = tag;
            // string-array, integer-array and array all count as array, and declare-styleable
            // counts as styleable.
            if (tag.endsWith("array")) type = "array";
            if (tag.equals("declare-styleable")) type = "styleable";
            if (tag.equals("item")) {
              // An item counts only when one of its attributes before or after name gives
              // type="...", as in an item of type id or dimen.
              Matcher t = itemType.matcher(m.group(2) + m.group(4));
              if (!t.find()) continue;
              type = t.group(1);
            }
            // Dots become underscores as in R field names: Theme.App is recorded as Theme_App.
            d.computeIfAbsent(type, k -> new HashSet<>()).add(m.group(3).replace('.', '_'));
          }
        }
        // Every XML file, values included, is scanned for @+id/ declarations.
        Matcher m = newId.matcher(text);
        while (m.find()) d.computeIfAbsent("id", k -> new HashSet<>()).add(m.group(1));
      }
    }
    return d;
  }

  static Set<String> frameworkAttrs() throws Exception {
    // The dump is cached in target; while framework-attrs.txt exists, aapt is not run again.
    Path cache = target.resolve("framework-attrs.txt");
    if (!Files.exists(cache)) {
      Process p = new ProcessBuilder("aapt", "dump", "resources", FRAMEWORK).redirectErrorStream(true).start();
      // Output is read fully before waitFor so the process cannot block on a full pipe.
      String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
      if (p.waitFor() != 0) throw new IllegalStateException("aapt dump failed");
      Set<String> attrs = new TreeSet<>();
      // Lines such as "spec resource 0x... android:attr/layout_width" give entries like
      // attr/layout_width.
      Matcher m = Pattern.compile("spec resource 0x\\w+ android:(\\w+)/(\\w+)").matcher(out);
      while (m.find()) attrs.add(m.group(1) + "/" + m.group(2));
      Files.createDirectories(target);
      Files.write(cache, attrs);
    }
    return new HashSet<>(Files.readAllLines(cache));
  }

  /**
   * Matches the first -vNN qualifier of a folder name, as in values-v31 or drawable-v24.
   */
  static final Pattern QUAL_V = Pattern.compile("-v(\\d+)");

  /** Copies a library's res folder, rewritten to what aapt1 and the API 29 framework understand. */
  static void sanitize(Path from, Path to, Set<String> fw) throws IOException {
    if (!Files.isDirectory(from)) return;
    Set<String> newAttrs = new TreeSet<>();
    Map<String, String> macros = new HashMap<>();
    Set<String> fractions = new HashSet<>();
    try (Stream<Path> s = Files.walk(from)) {
      // The first pass reads every values file for macro definitions and for dimens written as
      // percentages, which the second pass needs while it rewrites the files.
      for (Path p : s.filter(q -> q.toString().endsWith(".xml") && q.getParent().getFileName().toString().startsWith("values")).toList()) {
        Matcher m = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>").matcher(Files.readString(p));
        while (m.find()) macros.put(m.group(1), m.group(2).trim());
        Matcher f = Pattern.compile("<dimen name=\"([^\"]+)\">-?[\\d.]+%</dimen>").matcher(Files.readString(p));
        while (f.find()) fractions.add(f.group(1));
      }
    }
    try (Stream<Path> s = Files.walk(from)) {
      for (Path p : s.filter(Files::isRegularFile).toList()) {
        String dirName = p.getParent().getFileName().toString();
        Matcher v = QUAL_V.matcher(dirName);
        // Folders qualified above API 29, such as values-v31, are not copied at all.
        if (v.find() && Integer.parseInt(v.group(1)) > 29) continue;
        Path dst = to.resolve(from.relativize(p).toString());
        Files.createDirectories(dst.getParent());
        // Non-XML files are copied unchanged; the output folder was cleared before this call, so a
        // plain copy finds no existing file.
        if (!p.toString().endsWith(".xml")) { Files.copy(p, dst); continue; }
        String t = Files.readString(p);
        boolean values = dirName.startsWith("values");
        if (values) {
          // Turns an id element into an item of type id.
          t = t.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
          // Macro definitions are removed; their uses are inlined further down.
          t = t.replaceAll("\\s*<macro name=\"[^\"]+\">[^<]*</macro>", "");
          t = dedupeAttrs(t);
          // An android: attr given a format inside a styleable becomes a plain reference; both
          // attribute orders are handled.
          t = t.replaceAll("<attr format=\"[^\"]*\" name=\"(android:\\w+)\"\\s*/>", "<attr name=\"$1\"/>");
          t = t.replaceAll("<attr name=\"(android:\\w+)\" format=\"[^\"]*\"\\s*/>", "<attr name=\"$1\"/>");
          // A percentage dimen such as 50% becomes a fraction item; its references are retargeted
          // further down.
          t = t.replaceAll("<dimen name=\"([^\"]+)\">(-?[\\d.]+%)</dimen>", "<item name=\"$1\" type=\"fraction\">$2</item>");
          // attributes the API 29 framework lacks: styleable entries become local attrs of the same R name
          Matcher m = Pattern.compile("<attr name=\"android:(\\w+)\"\\s*/>").matcher(t);
          StringBuilder b = new StringBuilder();
          while (m.find()) {
            boolean known = fw.contains("attr/" + m.group(1));
            if (!known) newAttrs.add(m.group(1));
            // An unknown android:foo in a styleable becomes a local attr android_foo, whose index
            // field in styleable Bar is Bar_android_foo, the same R name the framework attr would
            // give.
            m.appendReplacement(b, Matcher.quoteReplacement(known ? m.group() : "<attr name=\"android_" + m.group(1) + "\"/>"));
          }
          m.appendTail(b);
          t = b.toString();
          t = removeUnknownItems(t, fw);
        } else {
          // In non-values files @id/ becomes @+id/, so an id first met by reference is still
          // created.
          t = t.replace("\"@id/", "\"@+id/");
          Matcher m = Pattern.compile("\\s+android:(\\w+)=\"[^\"]*\"").matcher(t);
          StringBuilder b = new StringBuilder();
          while (m.find()) m.appendReplacement(b, Matcher.quoteReplacement(fw.contains("attr/" + m.group(1)) ? m.group() : ""));
          m.appendTail(b);
          t = b.toString();
        }
        // Up to three rounds resolve macros that refer to other macros; a use is replaced only
        // where it ends at a quote or a tag.
        for (int i = 0; i < 3 && t.contains("@macro/"); i++)
          for (Map.Entry<String, String> e : macros.entrySet()) t = t.replace("@macro/" + e.getKey() + "<", e.getValue() + "<").replace("@macro/" + e.getKey() + "\"", e.getValue() + "\"");
        // References to percentage dimens now point to the fraction of the same name.
        for (String f : fractions) t = t.replace("@dimen/" + f + "<", "@fraction/" + f + "<").replace("@dimen/" + f + "\"", "@fraction/" + f + "\"");
        t = replaceUnknownRefs(t, fw);
        Files.writeString(dst, t);
      }
    }
    if (!newAttrs.isEmpty()) {
      StringBuilder b = new StringBuilder("<resources>\n");
      // The broad format lets a local attr take any kind of value the library's styles give it.
      for (String a : newAttrs) b.append("  <attr name=\"android_").append(a).append("\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"/>\n");
      Files.createDirectories(to.resolve("values"));
      Files.writeString(to.resolve("values/zz-new-framework-attrs.xml"), b.append("</resources>\n"));
    }
  }

  /** Attributes already defined by an earlier library are only referred to again (aapt1 refuses a second format). */
  static final Set<String> definedAttrs = new HashSet<>();
  /**
   * Matches a self-closing attr or one whose body holds only enum or flag children.
   */
  static final Pattern ATTR_DEF = Pattern.compile("<attr((?:\\s+[\\w:]+=\"[^\"]*\")+)\\s*(/>|>(?:\\s*<(?:enum|flag)[^>]*/>)*\\s*</attr>)");
  static final Pattern NAME = Pattern.compile("\\bname=\"([^\"]+)\"");

  static final Pattern STYLEABLE = Pattern.compile("(?s)<declare-styleable.*?</declare-styleable>");

  /**
   * definedAttrs holds attrs defined by libraries already processed; mine collects this file's own
   * definitions and is added to it only at the end, so a file may repeat its own attrs.
   */
  static String dedupeAttrs(String t) {
    Set<String> mine = new HashSet<>();
    Matcher s = STYLEABLE.matcher(t);
    StringBuilder b = new StringBuilder();
    int last = 0;
    while (s.find()) {
      // Text outside and inside each declare-styleable is handled separately, so a duplicate
      // definition inside a styleable can stay as a reference.
      b.append(dedupeAttrs(t.substring(last, s.start()), mine, false)).append(dedupeAttrs(s.group(), mine, true));
      last = s.end();
    }
    b.append(dedupeAttrs(t.substring(last), mine, false));
    definedAttrs.addAll(mine);
    return b.toString();
  }

  static String dedupeAttrs(String t, Set<String> mine, boolean inStyleable) {
    Matcher m = ATTR_DEF.matcher(t);
    StringBuilder b = new StringBuilder();
    while (m.find()) {
      Matcher n = NAME.matcher(m.group(1));
      // An attr without a name is not rewritten; the next append copies its text unchanged.
      if (!n.find()) continue;
      String name = n.group(1);
      // A definition is an attr with a format or with enum or flag children; a bare self-closing
      // attr is only a reference.
      boolean def = m.group(1).contains("format=") || !m.group(2).equals("/>");
      // A definition already made by an earlier library becomes a bare reference inside a
      // styleable and is removed elsewhere.
      if (def && definedAttrs.contains(name) && !mine.contains(name)) m.appendReplacement(b, Matcher.quoteReplacement(inStyleable ? "<attr name=\"" + name + "\"/>" : ""));
      else { if (def) mine.add(name); m.appendReplacement(b, Matcher.quoteReplacement(m.group())); }
    }
    m.appendTail(b);
    return b.toString();
  }

  static String removeUnknownItems(String t, Set<String> fw) {
    // Style items for android attributes, with any tools: attributes, are dropped with their
    // leading whitespace when the framework lacks the attribute.
    Matcher m = Pattern.compile("\\s*<item name=\"android:(\\w+)\"(?:\\s+tools:\\w+=\"[^\"]*\")*\\s*(?:/>|>[^<]*</item>)").matcher(t);
    StringBuilder b = new StringBuilder();
    while (m.find()) m.appendReplacement(b, Matcher.quoteReplacement(fw.contains("attr/" + m.group(1)) ? m.group() : ""));
    m.appendTail(b);
    return b.toString();
  }

  /** @android:type/name and ?android:attr/name that the API 29 framework lacks become @null. */
  static String replaceUnknownRefs(String t, Set<String> fw) {
    Matcher m = Pattern.compile("[@?]android:(?:(\\w+)/)?(\\w+)").matcher(t);
    StringBuilder b = new StringBuilder();
    while (m.find()) {
      // A reference without a type, such as ?android:foo, is looked up as an attr.
      String type = m.group(1) == null ? "attr" : m.group(1);
      // android id references are always kept, as is an untyped @android:name.
      boolean known = type.equals("id") || fw.contains(type + "/" + m.group(2)) || m.group().startsWith("@android:" + m.group(2));
      m.appendReplacement(b, Matcher.quoteReplacement(known ? m.group() : "@null"));
    }
    m.appendTail(b);
    return b.toString();
  }

  // ---------- type swap ----------
  /*
   * aapt1 insists that attr be the package's first type (0x7f01), but the given R.java numbers anim 0x7f01.
   * aapt packages anim as type 0x04 (a number R.java leaves free), and then types 0x01 and 0x04 change
   * places in the packaged table, in every reference of it and of the compiled XML files, and in R.txt.
   */
  static final int FIRST = 0x01, SWAP = 0x04;

  /**
   * Only package 0x7f is touched: 0x7f010005 becomes 0x7f040005 and back; all other type bytes
   * pass through, and two calls restore the number.
   */
  static int swapId(int v) {
    if ((v >>> 24) != 0x7f) return v;
    int t = (v >> 16) & 0xff;
    return t == FIRST ? (v & 0xff00ffff) | (SWAP << 16) : t == SWAP ? (v & 0xff00ffff) | (FIRST << 16) : v;
  }

  static String swapHex(String line) {
    // Only lowercase hex numbers of types 01 and 04 in package 0x7f are rewritten.
    Matcher m = Pattern.compile("0x7f0[14][0-9a-f]{4}").matcher(line);
    StringBuilder b = new StringBuilder();
    while (m.find()) m.appendReplacement(b, String.format("0x%08x", swapId((int) Long.parseLong(m.group().substring(2), 16))));
    m.appendTail(b);
    return b.toString();
  }

  /**
   * These are the Res_value data types for reference, attribute, dynamic reference and dynamic
   * attribute; only their data holds a resource id.
   */
  static boolean isRef(int dataType) { return dataType == 1 || dataType == 2 || dataType == 7 || dataType == 8; }

  static void swapAt(ByteBuffer b, int at) { b.putInt(at, swapId(b.getInt(at))); }

  /**
   * A Res_value is size (2 bytes), a zero byte, the data type at offset 3 and the data at offset
   * 4.
   */
  static void swapValue(ByteBuffer b, int value) { if (isRef(b.get(value + 3) & 0xff)) swapAt(b, value + 4); }

  static void swapTypeByte(ByteBuffer b, int at) {
    int id = b.get(at) & 0xff;
    if (id == FIRST || id == SWAP) b.put(at, (byte) (id == FIRST ? SWAP : FIRST));
  }

  static void swapArsc(ByteBuffer b) {
    // Chunks are walked from the end of the table header, each step adding the chunk size stored
    // at offset 4.
    for (int pos = b.getShort(2) & 0xffff; pos < b.limit(); pos += b.getInt(pos + 4)) {
      // Only package chunks (type 0x0200) are rewritten.
      if ((b.getShort(pos) & 0xffff) != 0x0200) continue;
      int end = pos + b.getInt(pos + 4);
      // The package header's type-strings offset sits at 268, after the header, the id and the
      // 256-byte name.
      int pool = pos + b.getInt(pos + 268);
      // With at least four type names, the string offsets of entries 0 and 3 are exchanged so each
      // type name follows its new type id.
      if (b.getInt(pool + 8) >= SWAP) {
        int offsets = pool + (b.getShort(pool + 2) & 0xffff), x = b.getInt(offsets + 4 * (FIRST - 1));
        b.putInt(offsets + 4 * (FIRST - 1), b.getInt(offsets + 4 * (SWAP - 1)));
        b.putInt(offsets + 4 * (SWAP - 1), x);
      }
      for (int c = pos + (b.getShort(pos + 2) & 0xffff); c < end; c += b.getInt(c + 4)) {
        int type = b.getShort(c) & 0xffff;
        // Type-spec chunks (0x0202) only need their id byte swapped; type chunks (0x0201) also
        // need their entries rewritten.
        if (type == 0x0202) swapTypeByte(b, c + 8);
        if (type != 0x0201) continue;
        swapTypeByte(b, c + 8);
        int count = b.getInt(c + 12), entries = c + b.getInt(c + 16), offsets = c + (b.getShort(c + 2) & 0xffff);
        for (int i = 0; i < count; i++) {
          int off = b.getInt(offsets + 4 * i);
          // An offset of -1 marks a missing entry.
          if (off == -1) continue;
          int e = entries + off, size = b.getShort(e) & 0xffff;
          // Without the complex flag, the entry's single Res_value follows its header.
          if ((b.getShort(e + 2) & 1) == 0) { swapValue(b, e + size); continue; }
          // A complex entry holds a parent id at offset 8 and a count at 12, then 12-byte map
          // entries of a name id followed by a Res_value.
          swapAt(b, e + 8);
          for (int k = 0, n = b.getInt(e + 12), m = e + size; k < n; k++, m += 12) {
            swapAt(b, m);
            swapValue(b, m + 4);
          }
        }
      }
    }
  }

  static void swapXml(ByteBuffer b) {
    // Only compiled XML whose first chunk type is 0x0003 is rewritten; raw XML passes through
    // untouched.
    if (b.limit() < 8 || (b.getShort(0) & 0xffff) != 0x0003) return;
    for (int c = b.getShort(2) & 0xffff; c < b.limit(); c += b.getInt(c + 4)) {
      int type = b.getShort(c) & 0xffff, hs = b.getShort(c + 2) & 0xffff, size = b.getInt(c + 4);
      // The resource map chunk (0x0180) is a list of attribute ids, each one swapped.
      if (type == 0x0180) for (int i = c + hs; i < c + size; i += 4) swapAt(b, i);
      // A CDATA chunk (0x0104) holds a 4-byte data index, then its Res_value.
      if (type == 0x0104) swapValue(b, c + hs + 4);
      if (type == 0x0102) {
        // A start-element chunk (0x0102) holds the offset, size and count of its attributes; each
        // attribute's Res_value sits 12 bytes into it.
        int ext = c + hs, start = b.getShort(ext + 8) & 0xffff, step = b.getShort(ext + 10) & 0xffff, n = b.getShort(ext + 12) & 0xffff;
        for (int i = 0; i < n; i++) swapValue(b, ext + start + i * step + 12);
      }
    }
  }

  static void swapTypesInApk(Path apk) throws IOException {
    // The result is written to a sibling file and moved over the apk only after every entry is
    // written.
    Path tmp = apk.resolveSibling("resources.tmp");
    try (ZipInputStream in = new ZipInputStream(Files.newInputStream(apk));
         ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(tmp))) {
      for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
        byte[] d = in.readAllBytes();
        // The buffer wraps d, so the swaps edit the bytes that are written back.
        ByteBuffer b = ByteBuffer.wrap(d).order(ByteOrder.LITTLE_ENDIAN);
        if (e.getName().equals("resources.arsc")) swapArsc(b);
        else if (e.getName().endsWith(".xml")) swapXml(b);
        ZipEntry o = new ZipEntry(e.getName());
        // resources.arsc and PNG files are stored uncompressed; every other entry is deflated.
        o.setMethod(e.getName().equals("resources.arsc") || e.getName().endsWith(".png") ? ZipEntry.STORED : ZipEntry.DEFLATED);
        // A stored entry needs its size, compressed size and CRC set before putNextEntry.
        if (o.getMethod() == ZipEntry.STORED) {
          CRC32 crc = new CRC32();
          crc.update(d);
          o.setSize(d.length);
          o.setCompressedSize(d.length);
          o.setCrc(crc.getValue());
        }
        out.putNextEntry(o);
        out.write(d);
        out.closeEntry();
      }
    }
    Files.move(tmp, apk, StandardCopyOption.REPLACE_EXISTING);
  }
}
