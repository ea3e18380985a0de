/*
 * Converts a DetailedSerieContainer to and from any kotlinx.serialization format, handing its one
 * element, serie, to DetailedSerieSerializer. A single shared instance and its descriptor are
 * built once in the static initializer. decode reads element 0 either in declared order or by
 * index, tracks what it saw in a bit mask, and builds the container from it. encode wraps
 * DetailedSerieContainer.writeSelf between beginStructure and endStructure.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class DetailedSerieContainerSerializer implements GeneratedSerializer<DetailedSerieContainer> {
    public static final DetailedSerieContainerSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        // The instance is created first because the descriptor constructor takes it as its owning
        // serializer.
        DetailedSerieContainerSerializer detailedSerieContainerSerializer = new DetailedSerieContainerSerializer();
        INSTANCE = detailedSerieContainerSerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("eu.kanade.tachiyomi.extension.fr.manganova.DetailedSerieContainer", detailedSerieContainerSerializer, 1);
        pluginGeneratedSerialDescriptor.addElement("serie", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    private DetailedSerieContainerSerializer() {
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    @Override
    public DetailedSerieContainer deserialize(Decoder decoder) {
        return decode(decoder);
    }

    @Override
    public void serialize(Encoder encoder, DetailedSerieContainer value) {
        encode(encoder, value);
    }

    public final DetailedSerieContainer decode(Decoder decoder) {
        DetailedSerie serie;
        int seenMask;
        // Fails with NullPointerException right away when decoder is null.
        decoder.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        boolean reading = true;
        // When the format guarantees declared order, element 0 is read directly and marked as seen
        // without asking for indices.
        if (beginStructure.decodeSequentially()) {
            serie = beginStructure.decodeSerializableElement(serialDescriptor, 0, DetailedSerieSerializer.INSTANCE, null);
            seenMask = 1;
        } else {
            // bit 0: serie seen
            int mask = 0;
            DetailedSerie decodedSerie = null;
            while (reading) {
                int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
                if (decodeElementIndex == CompositeDecoder.DECODE_DONE) {
                    reading = false;
                } else if (decodeElementIndex != 0) {
                    // Any index besides 0 and DECODE_DONE is an unknown field and aborts decoding.
                    throw new UnknownFieldException(decodeElementIndex);
                } else {
                    // A repeated serie key is decoded again with the earlier value passed as
                    // previous value, and the result replaces it. If serie never appears, it stays
                    // null and the mask stays 0.
                    decodedSerie = beginStructure.decodeSerializableElement(serialDescriptor, 0, DetailedSerieSerializer.INSTANCE, decodedSerie);
                    mask = 1;
                }
            }
            serie = decodedSerie;
            seenMask = mask;
        }
        beginStructure.endStructure(serialDescriptor);
        // The mask tells the constructor which elements were read: 1 when serie arrived, 0 when
        // the input had none.
        return new DetailedSerieContainer(seenMask, serie, null);
    }

    public final void encode(Encoder encoder, DetailedSerieContainer detailedSerieContainer) {
        encoder.getClass();
        detailedSerieContainer.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        DetailedSerieContainer.writeSelf(detailedSerieContainer, beginStructure, serialDescriptor);
        beginStructure.endStructure(serialDescriptor);
    }

    @Override
    public KSerializer<?>[] childSerializers() {
        // The order must match the descriptor's element indices.
        return new KSerializer[]{DetailedSerieSerializer.INSTANCE};
    }
}
