/*
 * Wraps typed reads and writes on SharedPreferences files: the overloads without a file name use
 * the file named by PREFS_NAME, while those taking arg open the file with that name. Writes pick
 * the editor method from the runtime type of the value, reads pick the getter from the runtime
 * type of the default, and every write is finished by EditorApplier. The default file name differs
 * from the one AppPrefs uses, so entries written here and there do not share storage.
 */
package com.cytadex.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

public class PrefsHelper {
	public static final String PREFS_NAME = "SEARCH_HISTORY";
	public static final String FILLER_TEXT = "xxxxxxxxxxxx";

	/**
	 * Types other than String, Integer, Boolean, Float and Long are stored as their toString text:
	 * a Double 2.5 becomes the String "2.5" and must be read back with a String default. A null
	 * value falls to that branch and throws NullPointerException.
	 */
	public static void putValue(Context context, String key, Object value) {
		Editor editor = context.getSharedPreferences(PREFS_NAME,
				Context.MODE_PRIVATE).edit();
		if (value instanceof String) {
			editor.putString(key, (String) value);
		} else if (value instanceof Integer) {
			editor.putInt(key, (Integer) value);
		} else if (value instanceof Boolean) {
			editor.putBoolean(key, (Boolean) value);
		} else if (value instanceof Float) {
			editor.putFloat(key, (Float) value);
		} else if (value instanceof Long) {
			editor.putLong(key, (Long) value);
		} else {
			editor.putString(key, value.toString());
		}
		EditorApplier.applyEditor(editor);
	}

	public static Object getValue(Context context, String key,
			Object defaultValue) {
		// The default's runtime type picks the getter, so it must match how the key was stored;
		// SharedPreferences throws ClassCastException on a mismatch, such as an Integer default
		// for a key saved as a String. A null or unsupported default returns null without reading.
		SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME,
				Context.MODE_PRIVATE);
		if (defaultValue instanceof String) {
			return prefs.getString(key, (String) defaultValue);
		} else if (defaultValue instanceof Integer) {
			return prefs.getInt(key, (Integer) defaultValue);
		} else if (defaultValue instanceof Boolean) {
			return prefs.getBoolean(key, (Boolean) defaultValue);
		} else if (defaultValue instanceof Float) {
			return prefs.getFloat(key, (Float) defaultValue);
		} else if (defaultValue instanceof Long) {
			return prefs.getLong(key, (Long) defaultValue);
		} else {
			return null;
		}
	}

	public static void remove(Context context, String key) {
		Editor editor = context.getSharedPreferences(PREFS_NAME,
				Context.MODE_PRIVATE).edit();
		editor.remove(key);
		EditorApplier.applyEditor(editor);
	}

	/**
	 * Removes every key in the default file, which covers all values written through the overloads
	 * that take no file name.
	 */
	public static void clear(Context context) {
		Editor editor = context.getSharedPreferences(PREFS_NAME,
				Context.MODE_PRIVATE).edit();
		editor.clear();
		EditorApplier.applyEditor(editor);
	}

	public static boolean contains(Context context, String key) {
		return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
				.contains(key);
	}

	public static Map<String, ?> getAll(Context context) {
		return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
				.getAll();
	}

	/**
	 * Same type dispatch as the putValue above, but on the preferences file named by arg.
	 */
	public static void putValue(String arg, Context context, String key,
			Object value) {
		Editor editor = context.getSharedPreferences(arg, Context.MODE_PRIVATE)
				.edit();
		if (value instanceof String) {
			editor.putString(key, (String) value);
		} else if (value instanceof Integer) {
			editor.putInt(key, (Integer) value);
		} else if (value instanceof Boolean) {
			editor.putBoolean(key, (Boolean) value);
		} else if (value instanceof Float) {
			editor.putFloat(key, (Float) value);
		} else if (value instanceof Long) {
			editor.putLong(key, (Long) value);
		} else {
			editor.putString(key, value.toString());
		}
		EditorApplier.applyEditor(editor);
	}

	/**
	 * Same type rules as the getValue above, applied to the file named by arg.
	 */
	public static Object getValue(String arg, Context context, String key,
			Object defaultValue) {
		SharedPreferences prefs = context.getSharedPreferences(arg,
				Context.MODE_PRIVATE);
		if (defaultValue instanceof String) {
			return prefs.getString(key, (String) defaultValue);
		} else if (defaultValue instanceof Integer) {
			return prefs.getInt(key, (Integer) defaultValue);
		} else if (defaultValue instanceof Boolean) {
			return prefs.getBoolean(key, (Boolean) defaultValue);
		} else if (defaultValue instanceof Float) {
			return prefs.getFloat(key, (Float) defaultValue);
		} else if (defaultValue instanceof Long) {
			return prefs.getLong(key, (Long) defaultValue);
		} else {
			return null;
		}
	}

	public static void remove(String arg, Context context, String key) {
		Editor editor = context.getSharedPreferences(arg, Context.MODE_PRIVATE)
				.edit();
		editor.remove(key);
		EditorApplier.applyEditor(editor);
	}

	public static void clear(String arg, Context context) {
		Editor editor = context.getSharedPreferences(arg, Context.MODE_PRIVATE)
				.edit();
		editor.clear();
		EditorApplier.applyEditor(editor);
	}

	public static boolean contains(String arg, Context context, String key) {
		return context.getSharedPreferences(arg, Context.MODE_PRIVATE)
				.contains(key);
	}

	public static Map<String, ?> getAll(String arg, Context context) {
		return context.getSharedPreferences(arg, Context.MODE_PRIVATE).getAll();
	}

	/**
	 * Calls Editor.apply() through reflection when the platform has it,
	 * otherwise falls back to Editor.commit().
	 */
	private static class EditorApplier {
		// reflection
		private static final Method APPLY_METHOD = lookupApplyMethod();

		/**
		 * Runs once, when EditorApplier is initialised, and yields null on platforms whose Editor
		 * has no apply method.
		 */
		private static Method lookupApplyMethod() {
			Method method = null;
			try {
				method = Editor.class.getMethod("apply");
			} catch (NoSuchMethodException e) {
				// ignore them.
			}
			return method;
		}

		/**
		 * Uses apply, which returns at once and writes in the background, whenever it was found
		 * and the call succeeds; the early return keeps commit from also running. Otherwise,
		 * including any reflection failure, commit writes synchronously.
		 */
		public static void applyEditor(Editor editor) {
			try {
				if (null != APPLY_METHOD) {
					APPLY_METHOD.invoke(editor);
					return;
				}
			} catch (IllegalArgumentException ignored) {
			} catch (IllegalAccessException ignored) {
			} catch (InvocationTargetException ignored) {
			}
			editor.commit();
		}
	}

}
