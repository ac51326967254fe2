// Does at build time what ARouter's arouter-register Gradle plugin does to an APK: it writes into
// LogisticsCenter.loadRouterMap() one register("...") call for each route table that arouter-compiler
// generated, so ARouter.init finds the tables without scanning dex files (which a JVM has none of).
// Usage: java -cp asm.jar ArouterRegister.java <LogisticsCenter.class of arouter-api> <app classes dir> <library classes dir>...
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;

public class ArouterRegister {
    public static void main(String[] args) throws Exception {
        Path classes = Path.of(args[1]);
        List<String> tables = new java.util.ArrayList<>();
        for (int i = 1; i < args.length; i++) {
            Path routes = Path.of(args[i]).resolve("com/alibaba/android/arouter/routes");
            try (Stream<Path> files = Files.exists(routes) ? Files.list(routes) : Stream.empty()) {
                files.map(p -> p.getFileName().toString())
                        .filter(n -> n.matches("ARouter\\$\\$(Root|Providers|Interceptors)\\$\\$[^$]+\\.class"))
                        .map(n -> "com.alibaba.android.arouter.routes." + n.substring(0, n.length() - 6))
                        .sorted().forEach(tables::add);
            }
        }
        ClassReader reader = new ClassReader(Files.readAllBytes(Path.of(args[0])));
        ClassWriter writer = new ClassWriter(reader, 0);
        reader.accept(new ClassVisitor(Opcodes.ASM9, writer) {
            @Override
            public MethodVisitor visitMethod(int access, String name, String desc, String sig, String[] exc) {
                MethodVisitor mv = super.visitMethod(access, name, desc, sig, exc);
                if (!name.equals("loadRouterMap")) return mv;
                return new MethodVisitor(Opcodes.ASM9, mv) {
                    @Override
                    public void visitInsn(int opcode) {
                        if (opcode == Opcodes.RETURN) {
                            for (String table : tables) {
                                super.visitLdcInsn(table);
                                super.visitMethodInsn(Opcodes.INVOKESTATIC, "com/alibaba/android/arouter/core/LogisticsCenter",
                                        "register", "(Ljava/lang/String;)V", false);
                            }
                        }
                        super.visitInsn(opcode);
                    }

                    @Override
                    public void visitMaxs(int maxStack, int maxLocals) {
                        super.visitMaxs(Math.max(maxStack, 1), maxLocals);
                    }
                };
            }
        }, 0);
        Path out = classes.resolve("com/alibaba/android/arouter/core/LogisticsCenter.class");
        Files.createDirectories(out.getParent());
        Files.write(out, writer.toByteArray());
        System.out.println("ARouter tables registered: " + tables);
    }
}
