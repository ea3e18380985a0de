package unnamed;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.json.JsonElement;

/**
 * A serie's detail: its "slug" and its "chapitres". Each chapter is kept whole as a JsonElement.
 * It is read and written by DetailedSerieSerializer.
 */
public final class DetailedSerie {
    // One entry per element index: slug (0) uses StringSerializer directly, so it has none.
    private static final Lazy[] childSerializers = {
        null,
        LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> BuiltinSerializersKt.ListSerializer(JsonElement.Companion.serializer()))
    };

    private final String slug;
    private final List<JsonElement> chapitres;

    public DetailedSerie(String slug, List<JsonElement> chapitres) {
        this.slug = slug;
        this.chapitres = chapitres;
    }

    /**
     * Called by DetailedSerieSerializer.decode. Bit 0 of seenMask tells that "slug" was read, bit 1
     * that "chapitres" was; both are required.
     */
    public DetailedSerie(int seenMask, String slug, List<JsonElement> chapitres, SerializationConstructorMarker marker) {
        if ((seenMask & 3) != 3) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 3, DetailedSerieSerializer.INSTANCE.getDescriptor());
        }
        this.slug = slug;
        this.chapitres = chapitres;
    }

    public static Lazy[] getChildSerializers() {
        return childSerializers;
    }

    public String getSlug() {
        return slug;
    }

    public List<JsonElement> getChapitres() {
        return chapitres;
    }

    public static void writeSelf(DetailedSerie self, CompositeEncoder output, SerialDescriptor serialDescriptor) {
        output.encodeStringElement(serialDescriptor, 0, self.slug);
        output.encodeSerializableElement(serialDescriptor, 1, (SerializationStrategy) childSerializers[1].getValue(), self.chapitres);
    }
}
