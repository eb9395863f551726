/*
 * Holds the app's single greenDAO stack. init opens or creates the udui_db database through a
 * writable connection and builds a DaoMaster and a DaoSession, which the managers in this package
 * read through getDaoSession. Until init has run, getDaoSession returns null.
 */
package com.cytadex.android.db;

import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.cytadex.android.db.dao.DaoMaster;
import com.cytadex.android.db.dao.DaoSession;

public class DatabaseManager {

	private volatile static DatabaseManager instance = new DatabaseManager();
	public static final String DATABASE_NAME = "udui_db";
	private DbOpenHelper helper;
	private SQLiteDatabase database;
	private DaoMaster daoMaster;
	private DaoSession daoSession;

	private DatabaseManager() {
	}

	public static synchronized void init(Application app) {
		instance.setup(app);
	}

	/**
	 * Calling init again builds a new helper and session and replaces the old references.
	 */
	private synchronized void setup(Application app) {
		helper = new DbOpenHelper(app, DATABASE_NAME, null);
		// getWritableDatabase creates or opens the file and runs the helper's create or upgrade
		// callback when the schema version requires it.
		database = helper.getWritableDatabase();
		daoMaster = new DaoMaster(database);
		daoSession = daoMaster.createSession();
	}

	public static synchronized DatabaseManager getInstance() {
		return instance;
	}

	public DaoSession getDaoSession() {
		return daoSession;
	}

	private static class DbOpenHelper extends DaoMaster.UpgradingOpenHelper {

		public DbOpenHelper(Context context, String name,
				SQLiteDatabase.CursorFactory factory) {
			super(context, name, factory);
		}

		/**
		 * The parent's upgrade handling is overridden with an empty body, so a version change runs
		 * no migration code here.
		 */
		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		}

	}
}
