package unnamed;

import kotlin.jvm.internal.Intrinsics;

public abstract class RecordMappers {
   public static final CreditModel toEntity(CreditEntity entity) {
      Intrinsics.checkNotNullParameter(entity, "<this>");
      String first = entity.d();
      String second = entity.f();
      String name = entity.e();
      // Enum names are stored as strings. valueOf throws on a name that no longer matches a
      // constant, so renaming a constant breaks reading records written earlier.
      ChangeKind kind = ChangeKind.valueOf(name);
      String fourth = entity.c();
      String fifth = entity.k();
      name = entity.j();
      ConfirmationStatus status = ConfirmationStatus.valueOf(name);
      String reasonName = entity.i();
      ChangeReason reason;
      // The reason is the only optional enum. A null name maps to a null reason, and the reverse
      // mapping below does the same.
      if(reasonName != null) {
         reason = ChangeReason.valueOf(reasonName);
      } else {
         reason = null;
      }

      name = entity.g();
      ChangeSource source = ChangeSource.valueOf(name);
      Long ninth = entity.b();
      long tenth = entity.a();
      Long eleventh = entity.h();
      return new CreditModel(first, second, kind, fourth, fifth, status, reason, source, ninth, tenth, eleventh);
   }

   public static final CreditEntity toRecord(CreditModel model) {
      Intrinsics.checkNotNullParameter(model, "<this>");
      String first = model.h();
      String second = model.j();
      // This stores name() and not the ordinal, so reordering constants keeps old records
      // readable.
      String kindName = model.i().name();
      String fourth = model.g();
      String fifth = model.o();
      String statusName = model.n().name();
      ChangeReason reason = model.m();
      String reasonName;
      if(reason != null) {
         reasonName = reason.name();
      } else {
         reasonName = null;
      }

      String sourceName = model.k().name();
      Long ninth = model.f();
      long tenth = model.e();
      Long eleventh = model.l();
      return new CreditEntity(first, second, kindName, fourth, fifth, statusName, reasonName, sourceName, ninth, tenth, eleventh);
   }
}
