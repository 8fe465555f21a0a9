package com.selvivia.util;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Vector;

//gets data from the as/400 db2 database
// into a Vector or Hashtable
public class AS400ValuesSelect extends DB2Access {
	public AS400ValuesSelect(String environment) {
		super(environment);
	}
	/**
	 * Opens a connection for this call and always closes it in finally. The Vector returned holds
	 * trimmed strings, not the result set. Only SQLException is rewrapped.
	 */
	public Vector getValue(String Sql) throws Exception {

		try {
			if (!connect())
				throw new SQLException("dbConnect failed");

			return loadVector(execQuery(Sql));
		} catch (SQLException se) {
			throw new Exception("DB problem: " + se.toString());
		} finally {
			this.disconnect();
		}
	}

	/**
	 * Keeps column 1 of each row, trimmed, and skips blank and NULL values. A SQL error while reading
	 * returns null rather than a partial list.
	 */
	public static Vector loadVector(ResultSet rs) {
		Vector v = new Vector();
		try {
			while (rs.next()) {
				if (!trim(rs.getString(1)).equals("")) {
					v.add(rs.getString(1).trim());
				}
			}
		} catch (SQLException sex) {
			v = null;

		}
		return v;

	}

	public Hashtable getValues(String Sql) throws Exception {

		try {
			if (!connect())
				throw new SQLException("dbConnect failed");

			return loadHash(execQuery(Sql));
		} catch (SQLException sex) {
			throw new Exception("DB problem: " + sex.toString());
		} finally {
			this.disconnect();
		}
	}



	/**
	 * Maps trimmed column 1 to trimmed column 2 and skips rows with a blank or NULL key. A NULL value
	 * reads as "", and a repeated key keeps the later row's value.
	 */
	public static Hashtable loadHash(ResultSet rs) {
		Hashtable ht = new Hashtable();
		try {
			while (rs.next()) {
				if (!trim(rs.getString(1)).equals("")) {
					ht.put(rs.getString(1).trim(), trim(rs.getString(2)));
				}
			}
		} catch (SQLException sex) {
			ht = null;

		}
		return ht;

	}
 public Hashtable getValuesBlank(String Sql) throws Exception {

		try {
			if (!connect())
				throw new SQLException("dbConnect failed");

			return loadHashBlank(execQuery(Sql));
		} catch (SQLException sex) {
			throw new Exception("DB problem: " + sex.toString());
		} finally {
			this.disconnect();
		}
	}



	/**
	 * Like loadHash, but rows with a blank or NULL key are kept, so they all collapse into one entry.
	 */
	public static Hashtable loadHashBlank(ResultSet rs) {
		Hashtable ht = new Hashtable();
		try {
			while (rs.next()) {
				ht.put(trim(rs.getString(1)), trim(rs.getString(2)));
			}
		} catch (SQLException sex) {
			ht = null;

		}
		return ht;

	}

	// A SQL NULL reads as "", since a Hashtable holds no null.
	private static String trim(String s) {
		return s == null ? "" : s.trim();
	}








}
