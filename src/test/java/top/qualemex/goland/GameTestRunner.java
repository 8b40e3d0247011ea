package top.qualemex.goland;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.internal.ManifestFactory;
import org.robolectric.internal.ManifestIdentifier;
import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Robolectric's runner with the app as Android installs it: without the Android Gradle plugin
 * nothing packs src/main into the APK that Robolectric (4.18, binary resources) reads the package
 * and the assets from, so this runner packs one before the first test: src/main/AndroidManifest.xml
 * in Android's binary XML, and src/main/assets as assets/. Modes stay Robolectric's defaults.
 */
public class GameTestRunner extends RobolectricTestRunner {
    static final Path MANIFEST = Paths.get("src/main/AndroidManifest.xml");
    static final Path ASSETS = Paths.get("src/main/assets");
    static final Path APK = Paths.get("target/robolectric/app.apk");
    static boolean packed;

    public GameTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected ManifestFactory getManifestFactory(Config config) {
        return new ManifestFactory() {
            @Override
            public ManifestIdentifier identify(Config config) {
                pack();
                return new ManifestIdentifier("top.qualemex.goland", MANIFEST, null, null, Collections.emptyList(), APK);
            }
        };
    }

    static synchronized void pack() {
        if (packed) return;
        try {
            Files.createDirectories(APK.getParent());
            try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(APK.toFile()))) {
                zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
                zip.write(new BinaryXml().encode(MANIFEST.toFile()));
                zip.closeEntry();
                List<Path> files = new ArrayList<>();
                try (Stream<Path> walk = Files.walk(ASSETS)) {
                    walk.filter(Files::isRegularFile).sorted().forEach(files::add);
                }
                for (Path file : files) {
                    zip.putNextEntry(new ZipEntry("assets/" + ASSETS.relativize(file).toString().replace(File.separatorChar, '/')));
                    Files.copy(file, zip);
                    zip.closeEntry();
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("packing " + APK, e);
        }
        packed = true;
    }

    /**
     * Android's binary XML (the form aapt gives AndroidManifest.xml in an APK): a UTF-16 string
     * pool, the resource ids of the android: attributes (read from android.R.attr), and the
     * element tree. Values are typed as Android types them: true/false, decimal ints, strings.
     */
    static class BinaryXml {
        static final String ANDROID = "http://schemas.android.com/apk/res/android";
        final List<String> strings = new ArrayList<>();
        final List<Integer> ids = new ArrayList<>();
        final ByteBuffer tree = ByteBuffer.allocate(1 << 20).order(ByteOrder.LITTLE_ENDIAN);

        byte[] encode(File file) throws Exception {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            Element root = factory.newDocumentBuilder().parse(file).getDocumentElement();
            collectIds(root);
            node(0x0100, 24).putInt(index("android")).putInt(index(ANDROID));
            element(root);
            node(0x0101, 24).putInt(index("android")).putInt(index(ANDROID));
            byte[] pool = pool();
            ByteBuffer out = ByteBuffer.allocate(8 + pool.length + 8 + 4 * ids.size() + tree.position()).order(ByteOrder.LITTLE_ENDIAN);
            out.putShort((short) 0x0003).putShort((short) 8).putInt(out.capacity());
            out.put(pool);
            out.putShort((short) 0x0180).putShort((short) 8).putInt(8 + 4 * ids.size());
            for (int id : ids) out.putInt(id);
            out.put(tree.array(), 0, tree.position());
            return out.array();
        }

        /**
         * The android: attribute names come first in the pool, in the order of the id map.
         */
        void collectIds(Element element) throws Exception {
            NamedNodeMap attributes = element.getAttributes();
            for (int i = 0; i < attributes.getLength(); i++) {
                Attr attribute = (Attr) attributes.item(i);
                if (ANDROID.equals(attribute.getNamespaceURI()) && !strings.contains(attribute.getLocalName())) {
                    strings.add(attribute.getLocalName());
                    ids.add(android.R.attr.class.getField(attribute.getLocalName()).getInt(null));
                }
            }
            for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
                if (child instanceof Element) collectIds((Element) child);
            }
        }

        int index(String string) {
            if (!strings.contains(string)) strings.add(string);
            return strings.indexOf(string);
        }

        ByteBuffer node(int type, int size) {
            return tree.putShort((short) type).putShort((short) 16).putInt(size).putInt(1).putInt(-1);
        }

        void element(Element element) {
            List<Attr> attributes = new ArrayList<>();
            NamedNodeMap all = element.getAttributes();
            for (int i = 0; i < all.getLength(); i++) {
                Attr attribute = (Attr) all.item(i);
                if (!"http://www.w3.org/2000/xmlns/".equals(attribute.getNamespaceURI())) attributes.add(attribute);
            }
            // Sorted by resource id (none counts as 0), as Android's attribute lookup expects.
            attributes.sort((a, b) -> Integer.compareUnsigned(id(a), id(b)));
            node(0x0102, 36 + 20 * attributes.size()).putInt(-1).putInt(index(element.getTagName()))
                    .putShort((short) 20).putShort((short) 20).putShort((short) attributes.size())
                    .putShort((short) 0).putShort((short) 0).putShort((short) 0);
            for (Attr attribute : attributes) {
                String value = attribute.getValue();
                boolean android = ANDROID.equals(attribute.getNamespaceURI());
                tree.putInt(android ? index(ANDROID) : -1).putInt(index(android ? attribute.getLocalName() : attribute.getName()));
                if (value.equals("true") || value.equals("false")) {
                    tree.putInt(-1).putShort((short) 8).put((byte) 0).put((byte) 0x12).putInt(value.equals("true") ? -1 : 0);
                } else if (value.matches("-?[0-9]+")) {
                    tree.putInt(-1).putShort((short) 8).put((byte) 0).put((byte) 0x10).putInt(Integer.parseInt(value));
                } else {
                    tree.putInt(index(value)).putShort((short) 8).put((byte) 0).put((byte) 0x03).putInt(index(value));
                }
            }
            for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
                if (child instanceof Element) element((Element) child);
            }
            node(0x0103, 24).putInt(-1).putInt(index(element.getTagName()));
        }

        int id(Attr attribute) {
            int i = strings.indexOf(attribute.getLocalName());
            return ANDROID.equals(attribute.getNamespaceURI()) && i >= 0 && i < ids.size() ? ids.get(i) : 0;
        }

        byte[] pool() {
            ByteBuffer data = ByteBuffer.allocate(1 << 16).order(ByteOrder.LITTLE_ENDIAN);
            int[] offsets = new int[strings.size()];
            for (int i = 0; i < strings.size(); i++) {
                offsets[i] = data.position();
                String s = strings.get(i);
                data.putShort((short) s.length());
                for (char c : s.toCharArray()) data.putChar(c);
                data.putShort((short) 0);
            }
            while (data.position() % 4 != 0) data.put((byte) 0);
            int start = 28 + 4 * strings.size();
            ByteBuffer pool = ByteBuffer.allocate(start + data.position()).order(ByteOrder.LITTLE_ENDIAN);
            pool.putShort((short) 0x0001).putShort((short) 28).putInt(pool.capacity()).putInt(strings.size())
                    .putInt(0).putInt(0).putInt(start).putInt(0);
            for (int offset : offsets) pool.putInt(offset);
            pool.put(data.array(), 0, data.position());
            return pool.array();
        }
    }
}
