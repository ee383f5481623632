// Stand-in for Minecraft's Component.
package net.minecraft.network.chat;
import java.util.*;
import java.util.regex.*;
public class Component {
    private static final Map<String, String> LANGUAGE = new HashMap<>();
    private final String text;
    private final boolean translatable;
    private Component(String text, boolean translatable) { this.text = text; this.translatable = translatable; }
    public static Component translatable(String key) { return new Component(key, true); }
    public static Component literal(String text) { return new Component(text, false); }
    public String getString() { return translatable ? LANGUAGE.getOrDefault(text, text) : text; }
    /**
     * Not in the game, which loads language files itself.
     */
    public static void loadLanguage(String namespace) throws Exception {
        String json = new String(Component.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json").readAllBytes(), "UTF-8");
        Matcher m = Pattern.compile("\"([^\"]+)\"\\s*:\\s*\"([^\"]*)\"").matcher(json);
        while (m.find()) LANGUAGE.put(m.group(1), m.group(2));
    }
}
