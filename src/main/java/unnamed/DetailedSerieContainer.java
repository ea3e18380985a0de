package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.SerializationConstructorMarker;

/**
 * The object around a serie's detail, under the key "serie". It is read and written by
 * DetailedSerieContainerSerializer.
 */
public final class DetailedSerieContainer {
    private final DetailedSerie serie;

    public DetailedSerieContainer(DetailedSerie serie) {
        this.serie = serie;
    }

    /** Called by DetailedSerieContainerSerializer.decode. Bit 0 of seenMask tells that "serie" was read. */
    public DetailedSerieContainer(int seenMask, DetailedSerie serie, SerializationConstructorMarker marker) {
        if ((seenMask & 1) != 1) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 1, DetailedSerieContainerSerializer.INSTANCE.getDescriptor());
        }
        this.serie = serie;
    }

    public DetailedSerie getSerie() {
        return serie;
    }

    public static void writeSelf(DetailedSerieContainer self, CompositeEncoder output, SerialDescriptor serialDescriptor) {
        output.encodeSerializableElement(serialDescriptor, 0, DetailedSerieSerializer.INSTANCE, self.serie);
    }
}
