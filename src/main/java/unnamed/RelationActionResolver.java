package unnamed;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;

/**
 * 关系动作解析：处理 LLM 关系断言，以及用户对关系的确认、拒绝与纠偏。
 *
 * - negation → 只生成 pending 关系，不直接提交 PersonaState
 * - 若已有不同的 confirmed stage（I2）则抛异常，要求先 reconcile
 */
public final class RelationActionResolver {

    public static final RelationActionResolver INSTANCE = new RelationActionResolver();

    public static final Set relationKeywords = SetsKt.setOf(new String[]{
        "陌生人", "熟人", "朋友", "好友", "挚友", "灵魂伴侣"
    });

    /**
     * Builds a PENDING relation for the batch. It returns null when findMatch already finds one
     * for this kind and value, or when I2 blocks a stage change. The id is generated from persona
     * id, kind, value and the batch creation time.
     */
    public final CreditModel createPendingRelation(MemoryBatch input, ChangeKind kind, String stageDelta, String relType, Long confidence, ChangeSource source) {
        if (RelationStore.INSTANCE.findMatch(input.getRelations(), kind, relType) != null) {
            return null;
        }
        // I2: while the current stage is held by a confirmed STAGE_TRANSITION, a pending move to
        // any other stage is not created. Unlike resolveConfirmation, this returns null instead of
        // throwing.
        if (kind == ChangeKind.STAGE_TRANSITION
            && hasConfirmedStage(input.getPersona().getRelationshipStage(), input.getRelations())
            && !Intrinsics.areEqual(input.getPersona().getRelationshipStage(), relType)) {
            return null;
        }

        String token = IdGenerator.INSTANCE.generate(input.getPersona().getId(), kind, relType, input.getCreatedAt());
        return new CreditModel(token, input.getPersona().getId(), kind, stageDelta, relType, ConfirmationStatus.PENDING, null, source, confidence, input.getCreatedAt(), null);
    }

    /**
     * 检查是否已有指定阶段的 confirmed CreditModel（I2 不变量辅助谓词）。
     */
    public final boolean hasConfirmedStage(String currentStage, List relations) {
        // An empty current stage never counts as confirmed.
        if (currentStage.length() > 0) {
            Iterable items = (Iterable) relations;
            Iterator iterator;
            if (items instanceof Collection && ((Collection) items).isEmpty()) {
                return false;
            }
            iterator = items.iterator();

            while(iterator.hasNext()) {
                Object element = iterator.next();
                CreditModel c = (CreditModel) element;
                // Only a confirmed STAGE_TRANSITION whose value equals the current stage counts.
                // Pending or declined ones, and other kinds, are ignored.
                if (c.getKind() == ChangeKind.STAGE_TRANSITION
                    && c.getStatus() == ConfirmationStatus.CONFIRMED
                    && Intrinsics.areEqual(c.getValue(), currentStage)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 将断言类别映射为对应的 ChangeKind。
     */
    public final ChangeKind toChangeKind(ClaimType claimType) {
        // IDENTITY and NAME_BOND share RELATION_ASSERT. Any other claim type throws NoWhenBranchMatchedException.
        switch (claimType) {
            case STAGE:
                return ChangeKind.STAGE_TRANSITION;
            case IDENTITY:
            case NAME_BOND:
                return ChangeKind.RELATION_ASSERT;
            case FACET:
                return ChangeKind.FACET_ADD;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public final MemoryBundle resolveAssertion(MemoryBatch input, RecordRequest.AssertAction action) {
        MemoryScope scope = action.getScope();
        ChangeKind changeKind = toChangeKind(scope.getClaimType());

        // A negation never changes the persona and never quarantines a memory. Its pending
        // relation may still be null if createPendingRelation rejects it.
        if (scope.getPolarity() == PolarityKind.NEGATION) {
            // 否定关系: 只生成 pending，不直接改变 PersonaState
            CreditModel pending = createPendingRelation(input, changeKind, input.getPersona().getRelationshipStage(),
                    scope.getValue(), action.getTimestamp(), ChangeSource.LLM_SIGNAL);
            RelationEvent evt = new RelationEvent(
                "narrative_drift",
                "LLM 否定关系: " + scope.getValue(),
                StringsKt.take(scope.getExcerpt(), 120)
            );
            return new MemoryBundle(
                input.getPersona(),
                CollectionsKt.listOf(evt),
                ConfirmationResult.Empty.INSTANCE,
                CollectionsKt.listOf(pending),
                false, 16, null
            );
        }

        // Intrinsics run in this order: known relation, then dedup, then quarantine. A known relation
        // yields no event and no pending relation.
        CreditModel existing = RelationStore.INSTANCE.findExisting(input.getRelations(), changeKind, scope.getValue());
        if (existing != null) {
            // 已知关系: 不重复生成 pending
            return new MemoryBundle(input.getPersona(), CollectionsKt.emptyList(), ConfirmationResult.Empty.INSTANCE, CollectionsKt.emptyList(), false, 16, null);
        }

        // A merged duplicate emits an event but neither quarantines a memory nor creates a pending
        // relation.
        if (DedupChecker.INSTANCE.check(action.getSourceId(), input.getExistingMemories()).getOutcome() == DedupChecker.DedupOutcome.MERGE_INTO) {
            // 重复断言: 被合并，不生成 pending
            RelationEvent dupEvt = new RelationEvent(
                "relation_assert_dedup",
                "重复关系断言被合并: " + scope.getValue(),
                StringsKt.take(scope.getExcerpt(), 120)
            );
            return new MemoryBundle(input.getPersona(), CollectionsKt.listOf(dupEvt), ConfirmationResult.Empty.INSTANCE, CollectionsKt.emptyList(), false, 16, null);
        }

        // 此处只 quarantine 记忆 + pending 关系
        float conf = ConfidenceScorer.INSTANCE.score(action.getSourceText(), true, false);
        ExtractedMemory memory = new ExtractedMemory(
            action.getSourceText(),
            action.getSourceId(),
            conf,
            null,
            true,
            scope.getClaimType(),
            scope.getValue(),
            null,
            true,
            8, null
        );
        // May be null under I2 or an existing match, even though the memory above is still
        // quarantined.
        CreditModel pending = createPendingRelation(input, changeKind, input.getPersona().getRelationshipStage(),
                scope.getValue(), action.getTimestamp(), ChangeSource.LLM_SIGNAL);

        RelationEvent evt = new RelationEvent(
            "relation_assert_quarantined",
            "隔离未确认关系断言: " + scope.getValue(),
            StringsKt.take(scope.getExcerpt(), 120)
        );
        return new MemoryBundle(input.getPersona(), CollectionsKt.listOf(evt), new ConfirmationResult.Quarantine(memory), CollectionsKt.listOf(pending), false, 16, null);
    }

    /**
     * Confirms the first relation whose id equals the confirmation id. It throws when none matches
     * or when I2 would break, before RelationStore.confirm is called.
     */
    public final MemoryBundle resolveConfirmation(MemoryBatch input, RecordRequest.ConfirmAction action) {
        Iterable relations = (Iterable) input.getRelations();
        Object found = null;
        Iterator relationIterator = relations.iterator();
        Object element;
        while(relationIterator.hasNext()) {
            element = relationIterator.next();
            CreditModel it = (CreditModel) element;
            if (Intrinsics.areEqual(it.getId(), action.getConfirmationId())) {
                found = element;
                break;
            }
        }

        CreditModel pending = (CreditModel) found;
        if (pending == null) {
            throw new RelationException("confirmation not found: " + action.getConfirmationId());
        } else {
            // Unlike an assertion, a blocked stage change here is an error telling the caller to
            // reconcile first.
            if (pending.getKind() == ChangeKind.STAGE_TRANSITION
                && hasConfirmedStage(input.getPersona().getRelationshipStage(), input.getRelations())
                && !Intrinsics.areEqual(input.getPersona().getRelationshipStage(), pending.getValue())) {
                throw new RelationException("I2 violated: already confirmed stage=" + input.getPersona().getRelationshipStage()
                    + ", cannot commit " + pending.getValue() + " (reconcile first)");
            }

            CreditModel confirmed = RelationStore.INSTANCE.confirm(pending, action.getConfirmedBy(), action.getNote());
            PersonaState updatedPersona = input.getPersona();
            List events = new ArrayList();
            ConfirmationResult stageUpgrade = ConfirmationResult.Empty.INSTANCE;
            // Only a stage transition changes the persona. Relation assertions and facets just
            // emit facet_established.
            if (pending.getKind() == ChangeKind.STAGE_TRANSITION) {
                // Read before the copy so the event names the old stage.
                String prevStage = input.getPersona().getRelationshipStage();
                // Carries the confirmed stage and the confirmation note into the persona.
                updatedPersona = PersonaState.copy$default(input.getPersona(), null,
                        pending.getValue(), 0, null,
                        0, null, null, null, null, null, action.getNote(), null, null, null, null, null, null, null, null, null, null, 0, null, null, null, null, 0, 0, 0, 0, null, false, null, 0L, 0L, null, null, null, null, 0L, null, -1027, 511, null);
                events.add(new RelationEvent("stage_change", "关系阶段从 " + prevStage + " 变为 " + pending.getValue(), pending.getValue()));
                // Milestones are looked up under the new stage. A missing entry gives an empty
                // list.
                List stageMilestones = (List) input.getStageMilestones().get(pending.getValue());
                List milestones = stageMilestones == null ? CollectionsKt.emptyList() : stageMilestones;

                // The milestone memory is tied to the confirmed relation's id.
                ExtractedMemory milestoneMemory = new ExtractedMemory("milestone",
                    "关系升级：" + pending.getValue(), 0.9F,
                    CollectionsKt.listOf(new String[]{"关系", "权威"}), true, ClaimType.STAGE, pending.getValue(), confirmed.getId(), false);
                stageUpgrade = new ConfirmationResult.StageUpgrade(milestoneMemory, milestones);
            } else {
                events.add(new RelationEvent("facet_established", "身份层确认: " + pending.getValue(), pending.getValue()));
            }

            return new MemoryBundle(updatedPersona, events, stageUpgrade, CollectionsKt.listOf(confirmed), false, 16, null);
        }
    }

    /**
     * Declines the first relation with the matching id. The persona stays as is, even when the
     * declined value is the current stage.
     */
    public final MemoryBundle resolveDecline(MemoryBatch input, RecordRequest.DeclineAction action) {
        Iterable relations = (Iterable) input.getRelations();
        Object found = null;
        Iterator relationIterator = relations.iterator();
        Object element;
        while(relationIterator.hasNext()) {
            element = relationIterator.next();
            CreditModel it = (CreditModel) element;
            if (Intrinsics.areEqual(it.getId(), action.getConfirmationId())) {
                found = element;
                break;
            }
        }

        CreditModel pending = (CreditModel) found;
        if (pending == null) {
            throw new RelationException("confirmation not found: " + action.getConfirmationId());
        } else {
            CreditModel declined = RelationStore.INSTANCE.decline(pending, action.getReason());
            RelationEvent evt = new RelationEvent(
                "relationship_declined",
                "用户拒绝关系: " + action.getTargetValue(),
                action.getTargetValue()
            );
            // Milestones and the event use the action's target value, not the found relation's
            // value.
            List milestones = (List) input.getStageMilestones().get(action.getTargetValue());
            if (milestones == null) {
                milestones = CollectionsKt.emptyList();
            }

            boolean hasMilestones = !((Collection) milestones).isEmpty();
            ConfirmationResult result;
            // RelationChange is produced only when there is at least one milestone.
            if (hasMilestones) {
                result = new ConfirmationResult.RelationChange(action.getTargetValue(), milestones);
            } else {
                result = ConfirmationResult.Empty.INSTANCE;
            }

            ConfirmationResult relationChange = result;
            return new MemoryBundle(input.getPersona(), CollectionsKt.listOf(evt), relationChange, CollectionsKt.listOf(declined), false, 16, null);
        }
    }

    /**
     * Declines every PENDING or CONFIRMED relation of any kind whose value equals the target. If
     * the target is the current stage, the stage falls back to the stage value of the last
     * confirmed match.
     */
    public final MemoryBundle resolveReconcile(MemoryBatch input, RecordRequest.ReconcileAction action) {
        Iterable relations = (Iterable) input.getRelations();
        List matched = new ArrayList();
        Iterator relationIterator = relations.iterator();

        Object element;
        CreditModel relation;
        while(relationIterator.hasNext()) {
            element = relationIterator.next();
            relation = (CreditModel) element;
            if (Intrinsics.areEqual(relation.getValue(), action.getTargetValue())
                && (relation.getStatus() == ConfirmationStatus.PENDING
                || relation.getStatus() == ConfirmationStatus.CONFIRMED)) {
                matched.add(element);
            }
        }

        List declined = new ArrayList(CollectionsKt.collectionSizeOrDefault(matched, 10));

        Iterator matchedIterator = matched.iterator();
        while(matchedIterator.hasNext()) {
            CreditModel it = (CreditModel) matchedIterator.next();
            // The copies keep list order. The objects in matched keep their old status, which the
            // backward search below relies on.
            declined.add(it.copy(it.getId(), it.getPersonaId(), it.getKind(), it.getFromValue(), it.getTargetValue(), ConfirmationStatus.DECLINED, ChangeReason.RECONCILE, it.getProposedBy(), it.getEvidenceMessageId(), it.getCreatedAt(), action.getNote()));
        }

        PersonaState updatedPersona = input.getPersona();
        if (Intrinsics.areEqual(input.getPersona().getRelationshipStage(), action.getTargetValue())) {
            // 从后向前找最后一个 confirmed 关系
            ListIterator reverseIterator = matched.listIterator(matched.size());
            Object confirmed;

            do {
                if (!reverseIterator.hasPrevious()) {
                    confirmed = null;
                    break;
                }

                confirmed = reverseIterator.previous();
            } while (((CreditModel) confirmed).getStatus() != ConfirmationStatus.CONFIRMED);

            // Example: matched holds [confirmed with stage value 熟人, pending], and the current
            // stage equals the target 朋友, so the stage becomes 熟人. With no confirmed match, or
            // when StringsKt.isBlank holds for the value, the stage stays at the target.
            String repairStage = null;
            CreditModel lastConfirmed = (CreditModel) confirmed;
            if (lastConfirmed != null) {
                repairStage = lastConfirmed.getStageValue();
            }

            if (repairStage != null && !StringsKt.isBlank(repairStage)) {
                updatedPersona = PersonaState.copy$default(input.getPersona(), null,
                        repairStage, 0, null,
                        0, null, null, null, null, null, action.getNote(), null, null, null, null, null,
                        null, null, null, null, null, 0, null, null, null, null, 0, 0, 0,
                        0, null, false, null, 0L, 0L, null, null, null, null, 0L, null, -1027, 511, null
                );
            }
        }

        RelationEvent evt = new RelationEvent(
            "relationship_reconcile",
            "用户纠偏关系: " + action.getTargetValue(),
            action.getTargetValue()
        );
        List milestones = (List) input.getStageMilestones().get(action.getTargetValue());
        if (milestones == null) {
            milestones = CollectionsKt.emptyList();
        }

        boolean hasMilestones = !((Collection) milestones).isEmpty();
        ConfirmationResult result;
        if (hasMilestones) {
            result = new ConfirmationResult.RelationChange(action.getTargetValue(), milestones);
        } else {
            result = ConfirmationResult.Empty.INSTANCE;
        }

        ConfirmationResult stageChange = result;
        // The declined list may be empty. The event is emitted regardless.
        return new MemoryBundle(updatedPersona, CollectionsKt.listOf(evt), stageChange, declined, false, 16, null);
    }

    /**
     * Dispatches on the request type. Any other type throws NoWhenBranchMatchedException.
     */
    public final MemoryBundle resolve(MemoryBatch input) {
        Intrinsics.checkNotNullParameter(input, "input");
        RecordRequest request = input.getRequest();
        MemoryBundle bundle;
        if (request instanceof RecordRequest.AssertAction) {
            bundle = this.resolveAssertion(input, (RecordRequest.AssertAction) request);
        } else if (request instanceof RecordRequest.ConfirmAction) {
            bundle = this.resolveConfirmation(input, (RecordRequest.ConfirmAction) request);
        } else if (request instanceof RecordRequest.DeclineAction) {
            bundle = this.resolveDecline(input, (RecordRequest.DeclineAction) request);
        } else {
            if (!(request instanceof RecordRequest.ReconcileAction)) {
                throw new NoWhenBranchMatchedException();
            }

            bundle = this.resolveReconcile(input, (RecordRequest.ReconcileAction) request);
        }

        return bundle;
    }
}
