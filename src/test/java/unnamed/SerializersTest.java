/*
 * Runs the serializers for serie containers, series and pages against Json.Default: reading and
 * writing each shape, refusing objects that lack required keys, and decoding through a decoder
 * that claims sequential order. Chapters stay raw JsonElements, so they are checked by their
 * printed text. The sequential case shows that values are read in element-index order with no
 * index lookups.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Iterator;
import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.AbstractDecoder;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.modules.SerializersModule;
import kotlinx.serialization.modules.SerializersModuleBuildersKt;

import org.junit.jupiter.api.Test;

class SerializersTest {
    private static final Json json = Json.Default;
    private static final KSerializer<List<Image>> pagesSerializer = BuiltinSerializersKt.ListSerializer(ImageSerializer.INSTANCE);

    @Test
    void readsASerie() {
        DetailedSerie serie = json.decodeFromString(DetailedSerieContainerSerializer.INSTANCE,
                "{\"serie\":{\"slug\":\"one-piece\",\"chapitres\":[{\"number\":1,\"title\":\"Romance Dawn\"},{\"number\":2}]}}").getSerie();
        assertEquals("one-piece", serie.getSlug());
        // List.toString joins elements with ", ", while each JsonElement prints as compact JSON.
        // Each chapter therefore comes back with its own keys in their given order.
        assertEquals("[{\"number\":1,\"title\":\"Romance Dawn\"}, {\"number\":2}]", serie.getChapitres().toString());
    }

    @Test
    void writesASerie() {
        JsonElement chapter = json.parseToJsonElement("{\"number\":1}");
        DetailedSerieContainer container = new DetailedSerieContainer(new DetailedSerie("one-piece", List.of(chapter)));
        assertEquals("{\"serie\":{\"slug\":\"one-piece\",\"chapitres\":[{\"number\":1}]}}",
                json.encodeToString(DetailedSerieContainerSerializer.INSTANCE, container));
    }

    @Test
    void readsAndWritesPages() {
        // The second page gives page_number before image, so decoding must match by key, not by
        // position. Encoding it again below puts image first, in element-index order.
        List<Image> pages = json.decodeFromString(pagesSerializer,
                "[{\"image\":\"https://cdn.test/1.jpg\",\"page_number\":1},{\"page_number\":2,\"image\":\"https://cdn.test/2.jpg\"}]");
        assertEquals("https://cdn.test/1.jpg", pages.get(0).getImage());
        assertEquals(1, pages.get(0).getPageNumber());
        assertEquals("https://cdn.test/2.jpg", pages.get(1).getImage());
        assertEquals(2, pages.get(1).getPageNumber());
        assertEquals("{\"image\":\"https://cdn.test/2.jpg\",\"page_number\":2}",
                json.encodeToString(ImageSerializer.INSTANCE, pages.get(1)));
    }

    @Test
    void refusesMissingRequiredFields() {
        // The exception lists only the absent keys, taken from the seen mask and the descriptor.
        // Here "image" alone sets bit 0, so the mask 1 against the required 3 leaves page_number.
        MissingFieldException noPage = assertThrows(MissingFieldException.class,
                () -> json.decodeFromString(ImageSerializer.INSTANCE, "{\"image\":\"https://cdn.test/1.jpg\"}"));
        assertEquals(List.of("page_number"), noPage.getMissingFields());
        MissingFieldException noChapters = assertThrows(MissingFieldException.class,
                () -> json.decodeFromString(DetailedSerieSerializer.INSTANCE, "{\"slug\":\"one-piece\"}"));
        assertEquals(List.of("chapitres"), noChapters.getMissingFields());
        MissingFieldException noSerie = assertThrows(MissingFieldException.class,
                () -> json.decodeFromString(DetailedSerieContainerSerializer.INSTANCE, "{}"));
        assertEquals(List.of("serie"), noSerie.getMissingFields());
    }

    /** Hands out the given values in order, as a format that decodes sequentially does. */
    private static final class SequentialDecoder extends AbstractDecoder {
        private final Iterator<Object> values;

        SequentialDecoder(Object... values) {
            // Values are consumed strictly in call order. decodeCollectionSize takes one as well,
            // so an Integer must stand wherever a collection's size is read.
            this.values = List.of(values).iterator();
        }

        @Override
        public Object decodeValue() {
            return values.next();
        }

        @Override
        public boolean decodeSequentially() {
            return true;
        }

        @Override
        public int decodeCollectionSize(SerialDescriptor descriptor) {
            return (Integer) values.next();
        }

        @Override
        public int decodeElementIndex(SerialDescriptor descriptor) {
            // Failing here proves that no serializer asks for an element index once
            // decodeSequentially returns true.
            throw new AssertionError("a sequential decoder is asked for no index");
        }

        @Override
        public SerializersModule getSerializersModule() {
            return SerializersModuleBuildersKt.EmptySerializersModule();
        }
    }

    @Test
    void decodesSequentially() {
        // The values fill elements in index order: the string goes to image, then 0 to
        // page_number.
        Image image = ImageSerializer.INSTANCE.deserialize(new SequentialDecoder("https://cdn.test/1.jpg", 0));
        assertEquals("https://cdn.test/1.jpg", image.getImage());
        assertEquals(0, image.getPageNumber());
        // The container and the serie take no value of their own. "one-piece" fills slug, and 0 is
        // read as the size of chapitres, so the list comes out empty.
        DetailedSerie serie = DetailedSerieContainerSerializer.INSTANCE.deserialize(new SequentialDecoder("one-piece", 0)).getSerie();
        assertEquals("one-piece", serie.getSlug());
        assertTrue(serie.getChapitres().isEmpty());
    }
}
