/*
 * Runs the jetifier over each directory given as an argument, taking only .aar or .jar archives
 * whose names begin with arouter- or refresh-. Each one is transformed into a tmp- copy that then
 * replaces it, and an empty mark is written; a later run skips it while the mark is no older than
 * the archive.
 */
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import com.android.tools.build.jetifier.processor.TimestampsPolicy;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Set;

/**
 * Build step: rewrites the libraries that were compiled against android.support (ARouter, its compiler,
 * SmartRefreshLayout) to androidx, in place, as Gradle's jetifier did. A ".jetified" mark skips done files.
 */
public class Jetify {
    public static void main(String[] dirs) throws Exception {
        Processor processor = Processor.Companion.createProcessor4(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, true, false, true, null, TimestampsPolicy.Companion.getKEEP_PREVIOUS());
        for (String dir : dirs) {
            File[] files = new File(dir).listFiles();
            // listFiles gives null for a path that is not a readable directory, so that argument
            // is passed over.
            if (files == null) continue;
            for (File in : files) {
                String name = in.getName();
                if (!(name.startsWith("arouter-") || name.startsWith("refresh-"))
                        || !(name.endsWith(".aar") || name.endsWith(".jar"))) continue;
                File mark = new File(dir, name + ".jetified");
                if (mark.exists() && mark.lastModified() >= in.lastModified()) continue;
                File out = new File(dir, "tmp-" + name);
                processor.transform2(Set.of(new FileMapping(in, out)), true, false);
                // If no output was written, the archive stays as it was but is still marked below.
                if (out.exists()) Files.move(out.toPath(), in.toPath(), StandardCopyOption.REPLACE_EXISTING);
                Files.write(mark.toPath(), new byte[0]);
                System.out.println("jetified " + name);
            }
        }
    }
}
