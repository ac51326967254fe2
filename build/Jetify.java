// Does at build time, for one library built against the old support library, what the Android Gradle plugin's
// Jetifier does on a device build: its classes are rewritten to name the androidx classes that the app links
// (the support library's own screens can't run on androidx's resources). Only the names the library uses are mapped.
// The rewritten classes go where the Robolectric host loads them first (the test classes), so the compilers keep
// reading the library as it is served.
// Usage: java -cp asm.jar:asm-commons.jar Jetify.java <library classes dir> <package dir, e.g. com/github/dfqin/grantor> <out dir>
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.stream.Stream;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

public class Jetify {
    static final Map<String, String> NAMES = Map.of(
            "android/support/v7/app/", "androidx/appcompat/app/",
            "android/support/v4/app/ActivityCompat", "androidx/core/app/ActivityCompat",
            "android/support/v4/content/PermissionChecker", "androidx/core/content/PermissionChecker",
            "android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat",
            "android/support/annotation/", "androidx/annotation/");

    public static void main(String[] args) throws Exception {
        Remapper remapper = new Remapper() {
            @Override
            public String map(String name) {
                for (var e : NAMES.entrySet()) if (name.startsWith(e.getKey())) return e.getValue() + name.substring(e.getKey().length());
                return name;
            }
        };
        Path from = Path.of(args[0]).resolve(args[1]), to = Path.of(args[2]).resolve(args[1]);
        Files.createDirectories(to);
        try (Stream<Path> files = Files.list(from)) {
            for (Path f : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".class"))::iterator) {
                ClassReader reader = new ClassReader(Files.readAllBytes(f));
                ClassWriter writer = new ClassWriter(0);
                reader.accept(new ClassRemapper(writer, remapper), 0);
                Files.write(to.resolve(f.getFileName()), writer.toByteArray());
            }
        }
    }
}
