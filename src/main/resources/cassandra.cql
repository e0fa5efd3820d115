-- Cassandra 表结构：实时票据（scripts/cassandra.sh 通过驱动加载）
CREATE KEYSPACE IF NOT EXISTS ltto WITH replication = {'class': 'NetworkTopologyStrategy', 'DC1': 1};

CREATE TABLE IF NOT EXISTS ltto.sale_details (
  provinceid text, gameid text, saledrawnumber text, ticketid text,
  serialnumber text, agentid text, agenttype int, begindrawnumber text, bettotal double,
  drawdrawamount int, drawnumber text, membercardnumber text,
  multidrawreprintagentid text, multidrawreprintgameid text, multidrawreprintprovinceid text,
  multidrawreprintsaledrawnumber text, multidrawreprintserialnumber text, multidrawreprintticketid text,
  operatorid text, riskcontrolbetnumber text, riskcontrolgroup int, saletime text, selectetype int,
  selectiondetail text, selectiongroupamount int, status text, tickettype int,
  PRIMARY KEY ((provinceid, gameid, saledrawnumber), ticketid)
);

CREATE INDEX IF NOT EXISTS sale_details_ticketid ON ltto.sale_details (ticketid);

CREATE TABLE IF NOT EXISTS ltto.revoke_details (
  provinceid text, gameid text, saledrawnumber text, ticketid text,
  serialnumber text, agentid text, revokeagentid text, revokeoperatorid text, revoketime text,
  PRIMARY KEY ((provinceid, gameid, saledrawnumber), ticketid)
);

CREATE TABLE IF NOT EXISTS ltto.restore_details (
  provinceid text, gameid text, saledrawnumber text, ticketid text,
  serialnumber text, agentid text, restoreoperatorid text, restorereason text, restoretime text,
  PRIMARY KEY ((provinceid, gameid, saledrawnumber), ticketid)
);
