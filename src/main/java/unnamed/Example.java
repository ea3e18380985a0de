package unnamed;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;

/**
 * Example caller: decodes a serie file ("serie FILE") or a pages file ("pages FILE"), prints its
 * values, then prints it encoded back to JSON. A file the serializers refuse prints the reason and
 * exits with status 1.
 */
public final class Example {
    private Example() {
    }

    public static void main(String[] args) {
        if (args.length != 2 || !(args[0].equals("serie") || args[0].equals("pages"))) {
            System.err.println("usage: Example serie|pages FILE");
            System.exit(1);
        }
        Json json = Json.Default;
        try {
            String text = Files.readString(Path.of(args[1]));
            if (args[0].equals("serie")) {
                DetailedSerieContainer container = json.decodeFromString(DetailedSerieContainerSerializer.INSTANCE, text);
                DetailedSerie serie = container.getSerie();
                System.out.println("slug: " + serie.getSlug());
                System.out.println("chapters: " + serie.getChapitres().size());
                for (JsonElement chapter : serie.getChapitres()) {
                    System.out.println("  " + chapter);
                }
                System.out.println(json.encodeToString(DetailedSerieContainerSerializer.INSTANCE, container));
            } else {
                KSerializer<List<Image>> pagesSerializer = BuiltinSerializersKt.ListSerializer(ImageSerializer.INSTANCE);
                List<Image> pages = json.decodeFromString(pagesSerializer, text);
                for (Image page : pages) {
                    System.out.println("page " + page.getPageNumber() + ": " + page.getImage());
                }
                System.out.println(json.encodeToString(pagesSerializer, pages));
            }
        } catch (IOException | IllegalArgumentException e) {
            // The serializers' exceptions, MissingFieldException among them, are IllegalArgumentExceptions.
            System.err.println(e.getMessage());
            System.exit(1);
        }
    }
}
