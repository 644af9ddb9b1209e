package u1;

// androidx DataStore's DataMigration under its short name.
public interface e_2<T> extends androidx.datastore.core.DataMigration<T> {
}
