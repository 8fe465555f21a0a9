-- The stand-in host's one table: a blank code and a code given twice show the rules of
-- getValue, getValues and getValuesBlank.
CREATE TABLE STATES (CODE CHAR(4), NAME VARCHAR(30));
INSERT INTO STATES VALUES ('OH', 'Ohio'), ('IN', 'Indiana'), ('', 'Unknown'), ('KY', 'Kentucky'),
  ('KY', 'Commonwealth of Kentucky');
