/*
 * Converts between CreditEntity, which stores every enum as its constant name, and CreditModel,
 * which holds the enums themselves. toEntity parses names back with valueOf and toRecord writes
 * them with name(), so a round trip keeps all eleven fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public abstract class RecordMappers {
   public static final CreditModel toEntity(CreditEntity entity) {
      Intrinsics.checkNotNullParameter(entity, "<this>");
      String first = entity.getId();
      String second = entity.getPersonaId();
      String name = entity.getKind();
      // valueOf throws IllegalArgumentException for a name that matches no constant, and
      // NullPointerException for null.
      ChangeKind kind = ChangeKind.valueOf(name);
      String fourth = entity.getFromValue();
      String fifth = entity.getTargetValue();
      name = entity.getStatus();
      ConfirmationStatus status = ConfirmationStatus.valueOf(name);
      String reasonName = entity.getSource();
      ChangeReason reason;
      // The source name is optional: null stays null instead of reaching valueOf.
      if(reasonName != null) {
         reason = ChangeReason.valueOf(reasonName);
      } else {
         reason = null;
      }

      name = entity.getProposedBy();
      // getProposedBy feeds the ChangeSource constant, while getSource above feeds ChangeReason;
      // keep the two pairings aligned with toRecord.
      ChangeSource source = ChangeSource.valueOf(name);
      Long ninth = entity.getEvidenceMessageId();
      long tenth = entity.getCreatedAt();
      Long eleventh = entity.getResolvedAt();
      return new CreditModel(first, second, kind, fourth, fifth, status, reason, source, ninth, tenth, eleventh);
   }

   public static final CreditEntity toRecord(CreditModel model) {
      Intrinsics.checkNotNullParameter(model, "<this>");
      String first = model.getId();
      String second = model.getPersonaId();
      String kindName = model.getKind().name();
      String fourth = model.getFromValue();
      String fifth = model.getTargetValue();
      String statusName = model.getStatus().name();
      ChangeReason reason = model.getSource();
      String reasonName;
      // Mirrors toEntity: a null reason is stored as a null name.
      if(reason != null) {
         reasonName = reason.name();
      } else {
         reasonName = null;
      }

      String sourceName = model.getProposedBy().name();
      Long ninth = model.getEvidenceMessageId();
      long tenth = model.getCreatedAt();
      Long eleventh = model.getResolvedAt();
      return new CreditEntity(first, second, kindName, fourth, fifth, statusName, reasonName, sourceName, ninth, tenth, eleventh);
   }
}
