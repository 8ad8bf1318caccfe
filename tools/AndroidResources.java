// Android glue for a plain Maven build, run by exec-maven-plugin with the JDK's
// single-file source launcher: java tools/AndroidResources.java key=value ...  (JDK 11+)
//
// Input: the AAR files Maven resolved, as lists written by dependency:build-classpath for
// the compile, runtime and test scopes (Maven's resolution order, transitive AARs included).
//  1. Classes: classes.jar and libs/*.jar of each AAR are unzipped into target/classes
//     (compile/runtime AARs) or target/test-classes (test-only AARs), so that javac and
//     surefire see them.
//  2. Resources: res/ and assets/ of the compile/runtime AARs are copied out, the package
//     of each AAR is read from its AndroidManifest.xml, and Debian's aapt is run once:
//     R.java for the app package and for every AAR package (--extra-packages), and the
//     resource package resources.ap_. aapt is older than the AARs' build tools; the
//     few aapt2-only forms they contain are rewritten first (see patchForAapt1, writeIds).
//  3. Robolectric: com/android/tools/test_config.properties in target/test-classes names
//     the manifest, resources.ap_ and the package (read by DefaultManifestFactory).
// Does nothing when its inputs have not changed since its last run.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.DocumentBuilderFactory;

public class AndroidResources {
  static final String MARKER = ".aar-classes";

  public static void main(String[] argv) throws Exception {
    Map<String, String> a = new HashMap<>();
    for (String s : argv) {
      int i = s.indexOf('=');
      if (i < 0) throw new IllegalArgumentException("expected key=value, got " + s);
      a.put(s.substring(0, i), s.substring(i + 1));
    }
    Path manifest = path(a, "manifest"), appRes = path(a, "res"), appAssets = path(a, "assets");
    Path work = path(a, "workDir"), gen = path(a, "genDir");
    Path classes = path(a, "classesDir"), testClasses = path(a, "testClassesDir");
    Path framework = path(a, "frameworkRes");
    String aapt = a.getOrDefault("aapt", "aapt");

    // main AARs: compile, provided and runtime scope; test AARs: the rest.
    Set<Path> main = new HashSet<>(readList(path(a, "compileAars")));
    main.addAll(readList(path(a, "runtimeAars")));
    List<Path> mainAars = new ArrayList<>(), testAars = new ArrayList<>();
    for (Path p : readList(path(a, "testAars"))) (main.remove(p) ? mainAars : testAars).add(p);
    mainAars.addAll(main); // none expected: the test list holds every scope

    if (!Files.isRegularFile(framework)) {
      fail(framework + " not found: apt-get install -y aapt android-framework-res");
    }
    // Up-to-date check on every input's path, size and time.
    StringBuilder fp = new StringBuilder("v1\n");
    for (Path p : mainAars) stamp(fp, p);
    fp.append("--\n");
    for (Path p : testAars) stamp(fp, p);
    for (Path p : List.of(manifest, appRes, appAssets, framework)) stampTree(fp, p);
    if (a.containsKey("self")) stamp(fp, path(a, "self"));
    Path fpFile = work.resolve("inputs.txt"), apk = work.resolve("resources.ap_");
    if (Files.isRegularFile(fpFile) && fp.toString().equals(Files.readString(fpFile))
        && Files.isRegularFile(apk) && Files.isDirectory(gen)
        && Files.exists(classes.resolve(MARKER)) && Files.exists(testClasses.resolve(MARKER))) {
      System.out.println("[android] up to date");
      return;
    }
    long t0 = System.nanoTime();
    delete(work);
    delete(gen);
    removeExtracted(classes);
    removeExtracted(testClasses);
    Files.createDirectories(work);
    Files.createDirectories(gen);

    // 1. classes of every AAR onto the class path; res, assets and package of the main AARs.
    List<Path> resDirs = new ArrayList<>();
    LinkedHashSet<String> packages = new LinkedHashSet<>();
    Path assets = work.resolve("assets");
    if (Files.isDirectory(appAssets)) copyTree(appAssets, assets);
    Set<String> seen = new HashSet<>(), seenTest = new HashSet<>();
    int n = 0;
    for (Path aar : concat(mainAars, testAars)) {
      boolean isMain = n < mainAars.size();
      String name = String.format("%02d-%s", n++, aar.getFileName().toString().replaceFirst("\\.aar$", ""));
      try (ZipFile zip = new ZipFile(aar.toFile())) {
        String pkg = manifestPackage(zip, aar);
        unzipJars(zip, isMain ? classes : testClasses, isMain ? seen : seenTest);
        if (!isMain) continue;
        // An AAR whose R.txt is empty had an empty R class when it was built, so its code
        // uses none: no R.java for it (saves javac time; every other AAR package gets one).
        ZipEntry rTxt = zip.getEntry("R.txt");
        if (pkg != null && (rTxt == null || rTxt.getSize() != 0)) packages.add(pkg);
        Path res = work.resolve("aar").resolve(name).resolve("res");
        if (extract(zip, "res/", res)) {
          resDirs.add(res);
          int patched = patchForAapt1(res);
          if (patched > 0) System.out.println("[android] " + name + ": rewrote " + patched + " res file(s) for aapt");
        }
        extract(zip, "assets/", assets); // the app's assets were copied first and win
      }
    }
    // The markers list what was unzipped, so that the next run can remove it first.
    Files.createDirectories(classes);
    Files.createDirectories(testClasses);
    Files.write(classes.resolve(MARKER), new TreeSet<>(seen));
    Files.write(testClasses.resolve(MARKER), new TreeSet<>(seenTest));

    // aapt, unlike aapt2, rejects a forward reference @id/x before the @+id/x that creates
    // it: declare every @+id of the app and of the AARs up front, in an extra res folder.
    List<Path> allRes = new ArrayList<>();
    if (Files.isDirectory(appRes)) allRes.add(appRes);
    allRes.addAll(resDirs);
    Path idsRes = work.resolve("ids");
    writeIds(allRes, idsRes.resolve("values/ids.xml"));

    // 2. aapt: the app's res first (it wins), then the AARs' res in Maven's order.
    String appPackage = manifestPackage(manifest);
    packages.remove(appPackage);
    List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
        "-M", manifest.toString(), "-I", framework.toString(), "-J", gen.toString(),
        "-F", apk.toString(), "--output-text-symbols", work.toString()));
    if (!packages.isEmpty()) cmd.addAll(List.of("--extra-packages", String.join(":", packages)));
    for (Path r : allRes) cmd.addAll(List.of("-S", r.toString()));
    cmd.addAll(List.of("-S", idsRes.toString()));
    if (Files.isDirectory(assets)) cmd.addAll(List.of("-A", assets.toString()));
    Files.write(work.resolve("aapt-command.txt"), cmd);
    long t1 = System.nanoTime();
    Path logFile = work.resolve("aapt.log");
    int rc;
    try {
      rc = new ProcessBuilder(cmd).redirectErrorStream(true).redirectOutput(logFile.toFile())
          .start().waitFor();
    } catch (IOException e) {
      fail("cannot run " + aapt + " (" + e.getMessage() + "): apt-get install -y aapt android-framework-res");
      return;
    }
    List<String> log = Files.readAllLines(logFile);
    if (rc != 0) {
      log.forEach(System.out::println);
      fail("aapt failed (exit " + rc + "); its command line is in " + work.resolve("aapt-command.txt"));
    }
    long t2 = System.nanoTime();

    // 3. Robolectric's build-system hook.
    Properties cfg = new Properties();
    cfg.setProperty("android_merged_manifest", manifest.toAbsolutePath().toString());
    cfg.setProperty("android_resource_apk", apk.toAbsolutePath().toString());
    cfg.setProperty("android_custom_package", appPackage);
    Path cfgFile = testClasses.resolve("com/android/tools/test_config.properties");
    Files.createDirectories(cfgFile.getParent());
    try (Writer w = Files.newBufferedWriter(cfgFile)) {
      cfg.store(w, "written by tools/AndroidResources.java");
    }
    Files.writeString(fpFile, fp.toString());
    System.out.printf("[android] %d main AARs (%d with res), %d test-only AARs; R.java for %d packages;"
        + " unzip %d ms, aapt %d ms (log: %s)%n", mainAars.size(), resDirs.size(), testAars.size(),
        packages.size() + 1, (t1 - t0) / 1_000_000, (t2 - t1) / 1_000_000, logFile);
  }

  // ---------------------------------------------------------------- classes

  /**
   * Unzips classes.jar and libs/*.jar of one AAR into dest (the first copy of a class wins,
   * META-INF/services files are merged).
   */
  static void unzipJars(ZipFile aar, Path dest, Set<String> seen) throws IOException {
    Map<String, byte[]> files = new LinkedHashMap<>();
    for (ZipEntry e : Collections.list(aar.entries())) {
      String n = e.getName();
      if (!(n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar")))) continue;
      try (ZipInputStream jar = new ZipInputStream(aar.getInputStream(e))) {
        for (ZipEntry c; (c = jar.getNextEntry()) != null; ) {
          String cn = c.getName();
          if (c.isDirectory() || cn.equals("module-info.class") || cn.endsWith("/module-info.class")
              || cn.equalsIgnoreCase("META-INF/MANIFEST.MF")
              || cn.matches("(?i)META-INF/[^/]+\\.(SF|RSA|DSA|EC)")) continue;
          byte[] b = jar.readAllBytes();
          if (cn.startsWith("META-INF/services/")) {
            files.merge(cn, b, (x, y) -> concat(concat(x, "\n".getBytes(StandardCharsets.UTF_8)), y));
          } else {
            files.putIfAbsent(cn, b);
          }
        }
      }
    }
    for (Map.Entry<String, byte[]> f : files.entrySet()) {
      String cn = f.getKey();
      byte[] b = f.getValue();
      Path out = safe(dest, cn);
      Files.createDirectories(out.getParent());
      if (cn.startsWith("META-INF/services/")) {
        if (seen.add(cn)) Files.write(out, b);
        else Files.write(out, concat("\n".getBytes(StandardCharsets.UTF_8), b), StandardOpenOption.APPEND);
      } else if (seen.add(cn)) {
        Files.write(out, b);
      }
    }
  }

  /** Deletes the files that the previous run unzipped into dir (listed in its marker). */
  static void removeExtracted(Path dir) throws IOException {
    Path marker = dir.resolve(MARKER);
    if (!Files.isRegularFile(marker)) return;
    for (String entry : Files.readAllLines(marker)) {
      if (!entry.isBlank()) Files.deleteIfExists(safe(dir, entry));
    }
    Files.delete(marker);
  }

  // -------------------------------------------------------------- resources

  /** Extracts the entries under prefix into dest (existing files are kept); true if any. */
  static boolean extract(ZipFile zip, String prefix, Path dest) throws IOException {
    boolean any = false;
    for (ZipEntry e : Collections.list(zip.entries())) {
      if (e.isDirectory() || !e.getName().startsWith(prefix)) continue;
      Path out = safe(dest, e.getName().substring(prefix.length()));
      if (Files.exists(out)) continue;
      Files.createDirectories(out.getParent());
      try (InputStream in = zip.getInputStream(e)) {
        Files.copy(in, out);
      }
      any = true;
    }
    return any;
  }

  static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*(/>|>\\s*</id>)");
  static final Pattern ATTR_TAG = Pattern.compile("<attr\\b[^>]*>");
  static final Pattern FORMAT = Pattern.compile("\\s+format=\"[^\"]*\"");

  /**
   * Rewrites what aapt (API 29) rejects but the AARs' aapt2 accepted: {@code <id name="x"/>}
   * in values ("Found tag id where item is expected") becomes {@code <item type="id" .../>};
   * a format on a framework attribute in a declare-styleable, {@code <attr format="float"
   * name="android:alpha"/>} ("Attribute android:alpha has already been defined"), is dropped.
   */
  static int patchForAapt1(Path res) throws IOException {
    int files = 0;
    List<Path> xmls;
    try (Stream<Path> s = Files.walk(res)) {
      xmls = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList());
    }
    for (Path f : xmls) {
      String xml = Files.readString(f);
      String out = xml;
      if (f.getParent().getFileName().toString().startsWith("values")) {
        out = ID_TAG.matcher(out).replaceAll("<item type=\"id\" name=\"$1\"/>");
        Matcher m = ATTR_TAG.matcher(out);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
          String tag = m.group();
          if (tag.contains("name=\"android:")) tag = FORMAT.matcher(tag).replaceAll("");
          m.appendReplacement(sb, Matcher.quoteReplacement(tag));
        }
        m.appendTail(sb);
        out = sb.toString();
      }
      if (!out.equals(xml)) {
        Files.writeString(f, out);
        files++;
      }
    }
    return files;
  }

  static final Pattern NEW_ID = Pattern.compile("@\\+id/([A-Za-z0-9_.]+)");

  /** Writes a values file declaring every id that an XML resource creates with @+id/. */
  static void writeIds(List<Path> resDirs, Path out) throws IOException {
    TreeSet<String> ids = new TreeSet<>();
    for (Path res : resDirs) {
      try (Stream<Path> s = Files.walk(res)) {
        for (Path f : s.filter(p -> p.toString().endsWith(".xml")
            && !p.getParent().getFileName().toString().startsWith("values")).collect(Collectors.toList())) {
          Matcher m = NEW_ID.matcher(Files.readString(f));
          while (m.find()) ids.add(m.group(1));
        }
      }
    }
    StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
    for (String id : ids) sb.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
    Files.createDirectories(out.getParent());
    Files.writeString(out, sb.append("</resources>\n"));
  }

  static String manifestPackage(ZipFile zip, Path aar) throws Exception {
    ZipEntry m = zip.getEntry("AndroidManifest.xml");
    if (m == null) return null;
    try (InputStream in = zip.getInputStream(m)) {
      return packageAttr(in, aar.toString());
    }
  }

  static String manifestPackage(Path manifest) throws Exception {
    try (InputStream in = Files.newInputStream(manifest)) {
      return packageAttr(in, manifest.toString());
    }
  }

  static String packageAttr(InputStream in, String what) throws Exception {
    DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
    f.setNamespaceAware(true);
    String pkg = f.newDocumentBuilder().parse(in).getDocumentElement().getAttribute("package");
    if (pkg.isEmpty()) System.out.println("[android] warning: no package attribute in manifest of " + what);
    return pkg.isEmpty() ? null : pkg;
  }

  // ------------------------------------------------------------------ files

  static Path safe(Path dest, String entry) throws IOException {
    Path out = dest.resolve(entry).normalize();
    if (!out.startsWith(dest.normalize())) throw new IOException("bad zip entry " + entry);
    return out;
  }

  static List<Path> readList(Path listFile) throws IOException {
    String s = Files.isRegularFile(listFile) ? Files.readString(listFile).trim() : "";
    List<Path> out = new ArrayList<>();
    for (String p : s.split(File.pathSeparator)) if (!p.isBlank()) out.add(Paths.get(p.trim()));
    return out;
  }

  static void stamp(StringBuilder sb, Path p) throws IOException {
    sb.append(p);
    if (Files.exists(p)) sb.append(' ').append(Files.size(p)).append(' ').append(Files.getLastModifiedTime(p).toMillis());
    sb.append('\n');
  }

  static void stampTree(StringBuilder sb, Path root) throws IOException {
    if (!Files.exists(root)) {
      sb.append(root).append(" -\n");
      return;
    }
    try (Stream<Path> s = Files.walk(root)) {
      for (Path p : s.sorted().collect(Collectors.toList())) stamp(sb, p);
    }
  }

  static void copyTree(Path from, Path to) throws IOException {
    try (Stream<Path> s = Files.walk(from)) {
      for (Path p : s.collect(Collectors.toList())) {
        Path t = to.resolve(from.relativize(p).toString());
        if (Files.isDirectory(p)) Files.createDirectories(t);
        else Files.copy(p, t, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  static void delete(Path root) throws IOException {
    if (!Files.exists(root)) return;
    Files.walkFileTree(root, new SimpleFileVisitor<>() {
      @Override public FileVisitResult visitFile(Path f, BasicFileAttributes at) throws IOException {
        Files.delete(f);
        return FileVisitResult.CONTINUE;
      }
      @Override public FileVisitResult postVisitDirectory(Path d, IOException e) throws IOException {
        Files.delete(d);
        return FileVisitResult.CONTINUE;
      }
    });
  }

  static Path path(Map<String, String> a, String key) {
    String v = a.get(key);
    if (v == null) throw new IllegalArgumentException("missing argument " + key + "=...");
    return Paths.get(v);
  }

  static <T> List<T> concat(List<T> x, List<T> y) {
    List<T> out = new ArrayList<>(x);
    out.addAll(y);
    return out;
  }

  static byte[] concat(byte[] x, byte[] y) {
    byte[] out = Arrays.copyOf(x, x.length + y.length);
    System.arraycopy(y, 0, out, x.length, y.length);
    return out;
  }

  static void fail(String msg) {
    System.err.println("[android] ERROR: " + msg);
    System.exit(1);
  }
}
