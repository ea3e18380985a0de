/*
 * Converts a DetailedSerie, made of a slug string and a chapitres list, to and from a
 * kotlinx.serialization format. slug uses the built-in string element calls. chapitres uses the
 * serializer held at index 1 of DetailedSerie.getChildSerializers, resolved lazily in each decode
 * and childSerializers call. decode fills a two-bit mask of seen elements and passes it, with both
 * values, to the DetailedSerie constructor. encode defers field writing to
 * DetailedSerie.writeSelf.
 */
package unnamed;

import java.util.List;

import kotlin.Lazy;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class DetailedSerieSerializer implements GeneratedSerializer<DetailedSerie> {
    public static final DetailedSerieSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        DetailedSerieSerializer detailedSerieSerializer = new DetailedSerieSerializer();
        INSTANCE = detailedSerieSerializer;
        // Both elements are registered as not optional, and their order fixes index 0 for slug and
        // index 1 for chapitres.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("eu.kanade.tachiyomi.extension.fr.manganova.DetailedSerie", detailedSerieSerializer, 2);
        pluginGeneratedSerialDescriptor.addElement("slug", false);
        pluginGeneratedSerialDescriptor.addElement("chapitres", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    private DetailedSerieSerializer() {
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
    public DetailedSerie deserialize(Decoder decoder) {
        return decode(decoder);
    }

    @Override
    public void serialize(Encoder encoder, DetailedSerie value) {
        encode(encoder, value);
    }

    public final DetailedSerie decode(Decoder decoder) {
        String slug;
        Object chapters;
        int seenMask;
        decoder.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        // Only slot 1 of this array is read here; slot 0 goes unused because slug is decoded as a
        // plain string.
        Lazy[] lazySerializers = DetailedSerie.getChildSerializers();
        Object decodedChapters = null;
        if (beginStructure.decodeSequentially()) {
            slug = beginStructure.decodeStringElement(serialDescriptor, 0);
            chapters = beginStructure.decodeSerializableElement(serialDescriptor, 1, (DeserializationStrategy) lazySerializers[1].getValue(), null);
            // Both bits are set in sequential mode: 3 is binary 11, meaning slug and chapitres
            // were both read.
            seenMask = 3;
        } else {
            boolean reading = true;
            // bit 0: slug seen, bit 1: chapters seen
            int mask = 0;
            String decodedSlug = null;
            while (reading) {
                int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
                if (decodeElementIndex == CompositeDecoder.DECODE_DONE) {
                    reading = false;
                } else if (decodeElementIndex == 0) {
                    decodedSlug = beginStructure.decodeStringElement(serialDescriptor, 0);
                    mask |= 1;
                } else if (decodeElementIndex != 1) {
                    throw new UnknownFieldException(decodeElementIndex);
                } else {
                    // The earlier list is passed as previous value, so a duplicated chapitres key
                    // decodes again and the returned value replaces it.
                    decodedChapters = beginStructure.decodeSerializableElement(serialDescriptor, 1, (DeserializationStrategy) lazySerializers[1].getValue(), decodedChapters);
                    mask |= 2;
                }
            }
            seenMask = mask;
            chapters = decodedChapters;
            slug = decodedSlug;
        }
        beginStructure.endStructure(serialDescriptor);
        // The decoded object is cast to List here, holding whatever the lazily resolved serializer
        // produced.
        return new DetailedSerie(seenMask, slug, (List) chapters, null);
    }

    public final void encode(Encoder encoder, DetailedSerie detailedSerie) {
        encoder.getClass();
        detailedSerie.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        DetailedSerie.writeSelf(detailedSerie, beginStructure, serialDescriptor);
        beginStructure.endStructure(serialDescriptor);
    }

    @Override
    public KSerializer<?>[] childSerializers() {
        Lazy[] lazySerializers = DetailedSerie.getChildSerializers();
        // Slot order matches the descriptor: the string serializer for slug, then the same lazily
        // resolved serializer that decode uses.
        return new KSerializer[]{StringSerializer.INSTANCE, (KSerializer) lazySerializers[1].getValue()};
    }
}
