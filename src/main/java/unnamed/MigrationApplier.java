/*
 * Captures a Migrations, a DatabaseTarget and a SchemaSnapshot when it is built. It then serves as
 * a Migrations.Callback that passes all three, plus the callback argument as the database, to
 * Migrations.applyMigrations.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public final class MigrationApplier implements Migrations.Callback {
    public final Migrations migration;
    public final DatabaseTarget target;
    public final SchemaSnapshot schema;

    public MigrationApplier(Migrations migrations, DatabaseTarget target, SchemaSnapshot current) {
        this.migration = migrations;
        this.target = target;
        this.schema = current;
    }

    @Override
    public Object apply(Object arg) {
        // The argument must be an SQLiteDatabase, otherwise the cast throws ClassCastException.
        return Migrations.applyMigrations(this.migration, this.target, this.schema, (SQLiteDatabase) arg);
    }

    public static Migrations.Callback create(Migrations migrations, DatabaseTarget target, SchemaSnapshot current) {
        return new MigrationApplier(migrations, target, current);
    }
}
