// Stands in for the Bukkit API: a plug-in's config.yml, read with SnakeYAML, over its bundled defaults.
package org.bukkit.configuration.file;

import java.io.InputStream;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final Map<?, ?> values;
	private final Map<?, ?> defaults;

	public FileConfiguration(InputStream values, InputStream defaults) {
		this.values = load(values);
		this.defaults = load(defaults);
	}

	public FileConfiguration options() {
		return this;
	}

	/** Only saving the configuration would copy the defaults, and nothing here saves it. */
	public FileConfiguration copyDefaults(boolean value) {
		return this;
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public int getInt(String path) {
		return get(path) instanceof Number number ? number.intValue() : 0;
	}

	private Object get(String path) {
		return values.containsKey(path) ? values.get(path) : defaults.get(path);
	}

	private static Map<?, ?> load(InputStream in) {
		Map<?, ?> map = in == null ? null : new Yaml().load(in);
		return map == null ? Map.of() : map;
	}
}
